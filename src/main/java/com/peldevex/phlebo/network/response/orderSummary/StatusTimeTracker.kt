/*
 * Keeps the order's status timestamps as the raw strings received from JSON: started, reached,
 * collected, dropped and completed. It parcels them as five strings.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatusTimeTracker(
    @SerializedName("completed_time")
    val completedTime: String? = null,
    @SerializedName("started_time")
    val startedTime: String? = null,
    @SerializedName("collected_time")
    val collectedTime: String? = null,
    @SerializedName("reached_time")
    val reachedTime: String? = null,
    @SerializedName("dropped_time")
    val droppedTime: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(completedTime)
        parcel.writeString(startedTime)
        parcel.writeString(collectedTime)
        parcel.writeString(reachedTime)
        parcel.writeString(droppedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StatusTimeTracker> {
        override fun createFromParcel(parcel: Parcel): StatusTimeTracker {
            // Reads the strings in the same order that writeToParcel writes them. Swapping the
            // order on either side would shift timestamps into the wrong fields without any error.
            return StatusTimeTracker(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<StatusTimeTracker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusTimeTracker> = Creator()
    }
}
