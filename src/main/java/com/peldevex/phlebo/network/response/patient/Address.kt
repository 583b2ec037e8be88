/*
 * Maps a patient's address from JSON with Gson and makes it a hand-written Parcelable:
 * writeToParcel writes the eleven fields in one order, the Parcel constructor reads them back in
 * that order, and CREATOR calls that constructor. With hNo "12", street null, address " ", city
 * "Pune", pincode 411001 and the rest unset, fullAddress gives "12, Pune, 411001"; country,
 * latitude, longitude and landmark never appear in it.
 */
package com.peldevex.phlebo.network.response.patient

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

/** A patient's address. */
data class Address(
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
    @SerializedName("landmark") var landmark: String? = null
) : Parcelable {
    /** The address as one line: house no, street, address, locality, city, state and pincode, blanks left out. */
    val fullAddress: String
        get() = listOf(hNo, street, address, locality, city, state, pincode?.toString())
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")

    // Each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as Int?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?
    )

    /**
     * The write order is the read order: a field added here must go into the same slot of the
     * Parcel constructor, or later reads shift, swapping values or failing their casts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(country)
        // writeValue tags the type, so a null pincode stays null on read instead of turning into
        // 0.
        parcel.writeValue(pincode)
        parcel.writeValue(address)
        parcel.writeValue(city)
        parcel.writeValue(street)
        parcel.writeValue(latitude)
        parcel.writeValue(hNo)
        parcel.writeValue(locality)
        parcel.writeValue(state)
        parcel.writeValue(longitude)
        parcel.writeValue(landmark)
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) = Address(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }
}
