package com.peldevex.phlebo.network.response.payment.wallet.apply

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.payment.wallet.WalletData

/**
 * The answer to wallet/apply.
 */
data class WalletApplyResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: WalletData? = null
)
