/*
 * Gson model of one slot whose computed properties turn the 24-hour start time into a display
 * range and an end time.
 */
package com.peldevex.phlebo.network.response.slots

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar

data class SlotItem(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("time")
    val startTime: String? = null,
    @field:SerializedName("available_count")
    val count: Int? = null,
    @field:SerializedName("status")
    val status: String? = null,
) {
    // Each slot spans 30 minutes from its start time
    val slotTime: String get() {
        val formatter = SimpleDateFormat("HH:mm")
        val cal: Calendar = Calendar.getInstance()
        // Parses startTime on the epoch date; a null or malformed value throws instead of
        // returning a string.
        cal.timeInMillis = formatter.parse(startTime!!)!!.time
        val formatter1 = SimpleDateFormat("hh:mm aa")
        val s = formatter1.format(cal.time)
        cal.add(Calendar.MINUTE, 30)
        // In the default locale, "14:00" gives "02:00 PM - 02:30 PM".
        return s + " - " + formatter1.format(cal.time)
    }

    /**
     * Stays in HH:mm, so "23:45" yields "00:15" after wrapping past midnight.
     */
    val endTime: String get() {
        val formatter = SimpleDateFormat("HH:mm")
        val cal: Calendar = Calendar.getInstance()
        cal.timeInMillis = formatter.parse(startTime!!)!!.time
        cal.add(Calendar.MINUTE, 30)
        return formatter.format(cal.time)
    }
}
