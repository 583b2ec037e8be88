/*
 * Holds an order address in two forms: a Gson JSON object whose keys come from the SerializedName
 * annotations, and an Android Parcelable. The Parcel constructor, writeToParcel and CREATOR must
 * all use the same field order. Pincode is the only Int, and latitude and longitude are stored as
 * strings.
 */
package com.peldevex.phlebo.network.request.order.create

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class Address(
        @field:SerializedName("country")
        var country: String? = null,

        @field:SerializedName("pincode")
        var pincode: Int? = null,

        @field:SerializedName("society")
        var society: String? = null,

        @field:SerializedName("address")
        var address: String? = null,

        @field:SerializedName("city")
        var city: String? = null,

        @field:SerializedName("street")
        var street: String? = null,

        @field:SerializedName("h_no")
        var hNo: String? = null,

        @field:SerializedName("landmark")
        var landmark: String? = null,

        @field:SerializedName("locality")
        var locality: String? = null,

        @field:SerializedName("state")
        var state: String? = null,

        @field:SerializedName("latitude")
        var latitude: String? = null,

        @field:SerializedName("longitude")
        var longitude: String? = null,

) : Parcelable {
    // UpdateTaskAttributes reads it with CREATOR: each field goes through writeValue/readValue, in declaration order.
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
        parcel.readValue(Address::class.java.classLoader) as String?,
        parcel.readValue(Address::class.java.classLoader) as String?
    )

    /**
     * Writes all twelve fields with writeValue, which tags each value with its type so that nulls
     * come back as null. The order here must match the reads in the Parcel constructor. If two
     * fields are swapped, for example, the city would land in street, or the Int cast for pincode
     * would throw a ClassCastException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(country)
        parcel.writeValue(pincode)
        parcel.writeValue(society)
        parcel.writeValue(address)
        parcel.writeValue(city)
        parcel.writeValue(street)
        parcel.writeValue(hNo)
        parcel.writeValue(landmark)
        parcel.writeValue(locality)
        parcel.writeValue(state)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field it looks up
     * when unparceling an Address.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Delegates to the secondary constructor, which reads the values in the order they were
         * written.
         */
        override fun createFromParcel(parcel: Parcel) = Address(parcel)
        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }
}
