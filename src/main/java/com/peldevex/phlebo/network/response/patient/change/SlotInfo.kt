/*
 * Gson model of a booked time slot with its date, time range, charge and VIP slot ids.
 */
package com.peldevex.phlebo.network.response.patient.change

import com.google.gson.annotations.SerializedName

/**
 * Because vipSlotIds is List<Any?>, Gson returns JSON numbers in it as Double, so callers must
 * cast each element.
 */
data class SlotInfo(
    @SerializedName("vip_slot_ids") val vipSlotIds: List<Any?>? = null,
    @SerializedName("from_time") val fromTime: String? = null,
    @SerializedName("slot_charge") val slotCharge: Int? = null,
    @SerializedName("slot_date") val slotDate: String? = null,
    @SerializedName("to_time") val toTime: String? = null
)
