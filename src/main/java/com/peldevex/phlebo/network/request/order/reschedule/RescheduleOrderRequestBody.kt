/*
 * Wraps the reschedule fields as the single attributes object of the body.
 */
package com.peldevex.phlebo.network.request.order.reschedule

import com.google.gson.annotations.SerializedName

data class RescheduleOrderRequestBody(
    @SerializedName("attributes")
    val attributes: Attributes? = null
)
