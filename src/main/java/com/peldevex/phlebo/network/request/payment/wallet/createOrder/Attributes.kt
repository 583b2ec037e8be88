/*
 * Carries the OTP together with the order and applied-wallet identifiers, which Gson maps to
 * snake_case JSON keys.
 */
package com.peldevex.phlebo.network.request.payment.wallet.createOrder

import com.google.gson.annotations.SerializedName

data class Attributes(

    @field:SerializedName("otp")
    var otp: String? = null,

    @field:SerializedName("wallet_applied_unique_id")
    var walletAppliedUniqueId: String? = null,

    @field:SerializedName("order_id")
    var orderId: String? = null
)
