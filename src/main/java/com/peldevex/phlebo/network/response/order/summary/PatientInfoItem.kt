/*
 * Models a patient in an order summary so Gson can read it from JSON and Android can pass it
 * between components through a Parcel. Writing and reading must handle the fields in the same
 * order: address, lastName, phoneNumber, id, firstName.
 */
package com.peldevex.phlebo.network.response.order.summary

import com.peldevex.phlebo.network.response.orderSummary.Address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PatientInfoItem(
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing either order alone
     * would shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Address::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Address is written as a nested Parcelable, so Address must itself implement Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(id)
        parcel.writeString(firstName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static field named CREATOR, so that name must stay.
     */
    companion object CREATOR : Parcelable.Creator<PatientInfoItem> {
        override fun createFromParcel(parcel: Parcel): PatientInfoItem {
            return PatientInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<PatientInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
