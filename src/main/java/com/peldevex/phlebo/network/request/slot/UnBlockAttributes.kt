/*
 * Holds only the order id; a plain class, so no generated equals.
 */
package com.peldevex.phlebo.network.request.slot

import com.google.gson.annotations.SerializedName

class UnBlockAttributes(
    @field:SerializedName("order_id")
    val orderId: String? = null
)
