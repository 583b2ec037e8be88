/*
 * Carries posid, amount and order ID, all nullable strings; Gson writes them under the posid,
 * amount and order_id keys.
 */
package com.peldevex.phlebo.network.request.paytm

import com.google.gson.annotations.SerializedName

data class PaytmAttributes(
    @SerializedName("posid")
    val posid: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null
)
