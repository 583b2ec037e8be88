/*
 * Address data mapped by Gson and passed between Android components as a Parcelable. writeToParcel
 * writes all eleven fields in constructor order, and Creator.createFromParcel reads them back in
 * that same order, so any added, removed or reordered field must change both together. The
 * nullable Int pincode is written as a presence flag followed by its value, while the string
 * fields rely on Parcel carrying null strings itself.
 */
package com.peldevex.phlebo.network.request.slot.available

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Address(
    @field:SerializedName("country")
    val country: String? = null,
    @field:SerializedName("pincode")
    val pincode: Int? = null,
    @field:SerializedName("society")
    val society: String? = null,
    @field:SerializedName("address")
    val address: String? = null,
    @field:SerializedName("city")
    val city: String? = null,
    @field:SerializedName("street")
    val street: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @field:SerializedName("h_no")
    val hNo: String? = null,
    @field:SerializedName("locality")
    val locality: String? = null,
    @field:SerializedName("state")
    val state: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null
) : Parcelable {

    /**
     * The write sequence is the parcel format: Address(pincode = 560001) writes country, then 1
     * and 560001, then society onward, while a null pincode writes only 0 before society.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        // presence flag, followed by the value when present
        if (pincode != null) {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(society)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(latitude)
        parcel.writeString(hNo)
        parcel.writeString(locality)
        parcel.writeString(state)
        parcel.writeString(longitude)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Arguments are positional in write order; the second reads the presence flag and
            // reads the pincode value only when the flag is non-zero, which keeps the later
            // strings aligned.
            return Address(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array whose entries all start null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
