/*
 * Holds one leave record read from JSON by Gson and turns its raw fields into display strings,
 * drawable and color resources. Dates arrive as epoch seconds and are scaled to milliseconds
 * before formatting or Calendar use. The numeric status code drives the label, background, color
 * and revoke eligibility. Parceling writes fields in a fixed order that the nested Creator reads
 * back identically.
 */
package com.peldevex.phlebo.network.response.leave

import android.os.Parcel
import android.os.Parcelable
import app.prefs.DateHelper
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.R
import java.text.DateFormatSymbols
import java.util.Calendar

data class LeaveItem(
    @SerializedName("from_date") var fromDate: Long = 0L,
    @SerializedName("_id") var id: Int = 0,
    @SerializedName("no_of_days") var noOfDays: Int? = 0,
    @SerializedName("reason") var reason: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("to_date") var toDate: Long = 0L,
    @SerializedName("modified_by_name") var modifiedBy: String? = "",
    @SerializedName("no_of_hours") var noOfHours: Int? = 0
) : Parcelable {

    /**
     * fromDate is in epoch seconds, so multiplying by 1000 gives the milliseconds the formatter
     * expects.
     */
    fun getStartDate(): String {
        return DateHelper.formatDateWithOrdinal(fromDate * 1000)
    }

    fun getEndDate(): String {
        return DateHelper.formatDateWithOrdinal(toDate * 1000)
    }

    fun getLeaveDurationTitle(): String {
        return "${DateHelper.formatDateWithOrdinal(fromDate * 1000)} to ${
            DateHelper.formatDateWithOrdinal(
                toDate * 1000
            )
        }"
    }

    fun getModifiedLabel(): String {
        return "Updated by"
    }

    fun getModifiedByValue(): String {
        // Pending leaves (status 1), and null or empty names, all show "-".
        return if (modifiedBy != null && status != 1 && modifiedBy!!.isNotEmpty()) modifiedBy!! else "-"
    }

    fun getLeaveItemModifiedByText(): String {
        return "${getModifiedLabel()}  ${getModifiedByValue()}"
    }

    fun getLeaveDuration(): String {
        return when {
            // Days win when both counts are set, so noOfDays 1 gives "1 day" and 3 gives "3 days".
            // Hours are shown only when noOfDays is null.
            noOfDays != null -> "${noOfDays} ${if (noOfDays == 1) "day" else "days"}"
            noOfHours != null -> "${noOfHours} ${if (noOfHours == 1) "hr" else "hrs"}"
            else -> " "
        }
    }

    fun getLeaveTitleBack(): Int {
        // Statuses 2 and 4 count as approved and 1 as pending. Every other value gets the
        // cancelled background.
        return if (status == 2 || status == 4) R.drawable.approved_leave_back else {
            if (status == 1) R.drawable.pending_leave_back else R.drawable.cancelled_leave_back
        }
    }

    fun getLeaveStatusColor(): Int {
        return if (status == 2 || status == 4) R.color.colorAlgaeGreen else {
            if (status == 1) R.color.colorCherryRed else R.color.colorLabelLeaveCancelled
        }
    }

    fun getLeaveStatus(): String {
        return if (status == 2) {
            "Approved"
        } else if (status == 4) "Auto Approved" else {
            // Codes outside 0 to 4 fall through to "Unknown".
            if (status == 1) "Pending" else if (status == 0) "Revoked" else if (status == 3) "Rejected" else "Unknown"
        }
    }

    fun getLeaveThumbnailTitle(): String {
        // Holds the default locale's short month names, indexed below by Calendar.MONTH, where
        // January is 0.
        val shortWeekDays by lazy {
            val dfs = DateFormatSymbols()
            dfs.shortMonths
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = (fromDate * 1000)

        // Pads the day to two digits over the upper-cased month, so the 7th of March becomes
        // "07\nMAR" in an English locale.
        return "${
            with(calendar[Calendar.DAY_OF_MONTH]) {
                if (this / 10 > 0) {
                    this.toString()
                } else {
                    "0$this"
                }
            }
        }\n${
            shortWeekDays[calendar[Calendar.MONTH]].toUpperCase()
        }"

    }

    fun isBeforeToday(): Boolean {
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis

        // True only when the leave starts after the current day's 00:00:00 local time. The
        // millisecond field of today is left unchanged.
        return (fromDate * 1000) > today
    }

    fun canRevokeLeave(): Boolean {
        // Approved, auto-approved or pending leaves are revocable only while isBeforeToday()
        // holds.
        return ((status == 2 || status == 4) && isBeforeToday()) || (status == 1 && isBeforeToday())
    }

    /**
     * Write order must match the constructor arguments read in createFromParcel. Changing one side
     * alone misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fromDate)
        parcel.writeInt(id)
        if (noOfDays != null) {
            parcel.writeInt(1)
            parcel.writeInt(noOfDays!!)
        } else parcel.writeInt(0)
        parcel.writeString(reason)
        parcel.writeInt(status)
        parcel.writeLong(toDate)
        parcel.writeString(modifiedBy)
        if (noOfHours != null) {
            parcel.writeInt(1)
            parcel.writeInt(noOfHours!!)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeaveItem> {
        // Nullable ints are written as a presence flag followed by the value.
        override fun createFromParcel(parcel: Parcel): LeaveItem {
            // Reads back in writeToParcel's order, and asserts reason non-null with !!.
            return LeaveItem(
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LeaveItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveItem> = Creator()
    }
}
