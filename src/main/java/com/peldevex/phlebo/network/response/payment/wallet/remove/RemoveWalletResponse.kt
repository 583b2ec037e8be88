package com.peldevex.phlebo.network.response.payment.wallet.remove

import com.google.gson.annotations.SerializedName

/**
 * The answer to wallet/remove.
 */
data class RemoveWalletResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
