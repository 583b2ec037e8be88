/*
 * Holds one order address that Gson fills from the JSON keys in the annotations, and carries it
 * between Android components as a Parcelable. getFullAddress turns the fields into one display
 * line, using the free-text address when it is set and otherwise joining the parts. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel is
 * read back by position. The nullable pincode is written as a presence flag followed by the value,
 * so the reader knows whether a second int follows.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Address constructor(
        @SerializedName("country") var country: String? = null,
        @SerializedName("pincode") var pincode: Int? = null,
        @SerializedName("address") var address: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("street") var street: String? = null,
        @SerializedName("latitude") var latitude: String? = null,
        @SerializedName("h_no") var hNo: String? = null,
        @SerializedName("locality") var locality: String? = null,
        @SerializedName("state") var state: String? = null,
        @SerializedName("longitude") var longitude: String? = null,
        @SerializedName("society") var society: String? = null,
        @SerializedName("landmark") var landmark: String? = null,
        @SerializedName("formatted_address") var formattedAddress: String? = null) : Parcelable {

    // Uses the raw address when present, otherwise joins the individual parts.
    fun getFullAddress(): String {
        // If the address and every used part are null or empty, the result stays "".
        var address = ""

        // Street, society, country, the coordinates and formattedAddress never appear in the
        // result.
        if (!this.address.isNullOrEmpty()) {
            address = StringBuilder(address)
                    .append(
                            this.address).toString()
        } else {

            // House number, landmark, locality and city each add a trailing ", ", and state adds
            // none, so hNo "12", city "Pune", state "MH" and pincode 411001 give "12, Pune, MH -
            // 411001".
            if (!hNo.isNullOrEmpty()) {
                address = StringBuilder(address).append(hNo).append(", ").toString()
            }
            if (!landmark.isNullOrEmpty()) {
                address = StringBuilder(address).append(landmark).append(", ").toString()
            }
            if (!locality.isNullOrEmpty()) {
                address = StringBuilder(address).append(locality).append(", ").toString()
            }
            if (!city.isNullOrEmpty()) {
                address = StringBuilder(address).append(city).append(", ").toString()
            }

            if (!state.isNullOrEmpty()) {
                address = StringBuilder(address).append(
                        state).toString()
            }

            // A null, zero or negative pincode counts as absent and adds nothing.
            if ((pincode ?: 0) > 0) {
                address = StringBuilder().append(address).append(" - ").append(
                        this.pincode).toString()
            }
        }
        return address;
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        // Writes 1 and then the value, or only 0, so createFromParcel reads a second int only
        // after a non-zero flag.
        if (pincode != null) {
            dest.writeInt(1)
            dest.writeInt(pincode!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(street)
        dest.writeString(latitude)
        dest.writeString(hNo)
        dest.writeString(locality)
        dest.writeString(state)
        dest.writeString(longitude)
        dest.writeString(society)
        dest.writeString(landmark)
        dest.writeString(formattedAddress)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            // Named arguments are evaluated in the order they are written, so this order must
            // match writeToParcel, including the flag read before pincode.
            override fun createFromParcel(`in`: Parcel): Address {
                return Address(
                        country = `in`.readString(),
                        pincode = if (`in`.readInt() != 0) `in`.readInt() else null,
                        address = `in`.readString(),
                        city = `in`.readString(),
                        street = `in`.readString(),
                        latitude = `in`.readString(),
                        hNo = `in`.readString(),
                        locality = `in`.readString(),
                        state = `in`.readString(),
                        longitude = `in`.readString(),
                        society = `in`.readString(),
                        landmark = `in`.readString(),
                        formattedAddress = `in`.readString())
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
