/*
 * Carries a single nullable order ID, which Gson writes under the order_id key.
 */
package com.peldevex.phlebo.network.request.paytm.verify

import com.google.gson.annotations.SerializedName

data class OrderVerifyAttributes(
    @SerializedName("order_id")
    val orderId: String? = null
)
