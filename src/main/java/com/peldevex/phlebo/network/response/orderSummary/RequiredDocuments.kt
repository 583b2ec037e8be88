/*
 * Holds one required-document entry that Gson fills from the order-summary JSON through the
 * SerializedName keys, and makes it Parcelable so it can be passed between Android components. The
 * Parcel constructor must read the fields in the same order that writeToParcel writes them,
 * because the parcel stores values by position rather than by name.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequiredDocuments(
    @SerializedName("item_id")
    var itemId: String? = null,
    @SerializedName("docutype_id")
    var docuTypeId: String? = null,
    @SerializedName("mandatory")
    var mandatory: Int? = null,
    @SerializedName("name")
    var name:String? = null,
    // Local upload state; not written to the parcel
    var isUploaded:Boolean = false
) : Parcelable {
    /**
     * Reads back four values in write order. isUploaded takes its default here, so an unparceled
     * copy always starts as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(docuTypeId)
        // writeValue, paired with readValue and the as? Int cast, keeps a null mandatory as null
        // rather than turning it into 0.
        parcel.writeValue(mandatory)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequiredDocuments> {
        override fun createFromParcel(parcel: Parcel): RequiredDocuments {
            return RequiredDocuments(parcel)
        }

        override fun newArray(size: Int): Array<RequiredDocuments?> {
            return arrayOfNulls(size)
        }
    }
}
