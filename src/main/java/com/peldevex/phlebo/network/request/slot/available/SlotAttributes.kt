/*
 * Gson-mapped slot attributes: a date, a nested Address object, patient type as a number, and
 * booking type, order type, locality and city id as strings, all defaulting to null.
 */
package com.peldevex.phlebo.network.request.slot.available

import com.google.gson.annotations.SerializedName

data class SlotAttributes(
    @field:SerializedName("date")
    val date: String? = null,
    @field:SerializedName("address")
    val address: Address? = null,
    @field:SerializedName("patient_type")
    val patientType: Int? = null,
    @field:SerializedName("locality")
    val locality: String? = null,
    @field:SerializedName("booking_type")
    val bookingType: String? = null,
    @field:SerializedName("order_type")
    val orderType: String? = null,
    @field:SerializedName("city_id")
    val cityId: String? = null
)
