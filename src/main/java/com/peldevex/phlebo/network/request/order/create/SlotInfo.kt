/*
 * Describes a slot as from and to date-time strings plus a type, all passed through unparsed.
 */
package com.peldevex.phlebo.network.request.order.create

import com.google.gson.annotations.SerializedName

data class SlotInfo(
    @SerializedName("from_date_time")
    val fromDateTime: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("to_date_time")
    val toDateTime: String? = null
)
