/*
 * Vial name and count, mapped by Gson to the JSON keys name and value, and Parcelable so Android
 * can pass it around. The Parcel constructor must read in the order writeToParcel writes: name,
 * flag, then count.
 */
package com.peldevex.phlebo.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VialInfo(

        @SerializedName("name")
        var vialName: String? = null,

        @SerializedName("value")
        var vialCount: Int? = 1,
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vialName)
        // A leading 1 marks a present count, a lone 0 a missing one
        val count = vialCount
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through a static field named CREATOR to rebuild VialInfo from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<VialInfo> {
        override fun createFromParcel(parcel: Parcel): VialInfo {
            return VialInfo(parcel)
        }

        override fun newArray(size: Int): Array<VialInfo?> {
            return arrayOfNulls(size)
        }
    }
}
