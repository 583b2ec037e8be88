package com.peldevex.phlebo.network.request.payment.wallet.createOrder

import com.google.gson.annotations.SerializedName

/**
 * Request payload for creating a wallet order.
 *
 * The attributes carry:
 *  - otp
 *  - wallet_applied_unique_id
 *  - order_id
 */
data class WalletCreateOrderRequest(
    @field:SerializedName("attributes")
    var attributes: Attributes? = null
)
