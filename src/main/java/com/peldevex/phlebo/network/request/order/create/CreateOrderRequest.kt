/*
 * Top-level create-order body, with Attributes nested under the JSON key attributes.
 */
package com.peldevex.phlebo.network.request.order.create

import com.google.gson.annotations.SerializedName

data class CreateOrderRequest(

        @field:SerializedName("attributes")
        var attributes: Attributes? = null
)
