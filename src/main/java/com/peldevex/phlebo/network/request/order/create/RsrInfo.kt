/*
 * Holds a lab number and reason for an order, mapped to JSON by Gson and also Parcelable, so it
 * can be put in a Bundle and rebuilt later.
 */
package com.peldevex.phlebo.network.request.order.create

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RsrInfo(
    @SerializedName("lab_number")
    var labNumber: String? = null,
    @SerializedName("rsr_order_reason")
    var rsrReason: String? = null,
) : Parcelable {
    // The lab number and the reason both travel through the parcel.
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in the Parcel constructor, lab number then reason;
        // swapping either side would swap the values.
        parcel.writeString(labNumber)
        parcel.writeString(rsrReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR field by name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RsrInfo> {
        override fun createFromParcel(parcel: Parcel): RsrInfo {
            return RsrInfo(parcel)
        }

        override fun newArray(size: Int): Array<RsrInfo?> {
            return arrayOfNulls(size)
        }
    }
}
