/*
 * Cancellation body fields: a reason string and a numeric test_id, both nullable and mutable.
 */
package com.peldevex.phlebo.network.request.order.cancel

import com.google.gson.annotations.SerializedName

data class Attributes(

    @field:SerializedName("reason")
    var reason: String? = null,

    @field:SerializedName("test_id")
    var testId: Int? = null
)
