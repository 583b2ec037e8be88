package com.peldevex.phlebo.network.response.payment.wallet.createOrder

import com.google.gson.annotations.SerializedName

/**
 * The answer to wallet/order-create.
 */
data class WalletCreateOrderResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
