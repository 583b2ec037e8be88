/*
 * Wraps ChildOrderAttributes under an "attributes" key to form the child order request body.
 */
package com.peldevex.phlebo.network.request.child.order.validation

import com.google.gson.annotations.SerializedName

data class ChildOrderRequest(
    @SerializedName("attributes")
    val attributes: ChildOrderAttributes? = null
)
