/*
 * Models a document entry that Gson decodes and that moves between Android components as a
 * Parcelable. The Parcel constructor reads itemId, docutypeId, mandatory and name in the order
 * writeToParcel writes them, so any field change must touch both. isUploaded therefore comes back
 * false after a round trip.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentsItem(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("docutype_id") val docutypeId: String? = null,
    @SerializedName("mandatory") val mandatory: Int? = null,
    @SerializedName("name") val name: String? = null,
    // Local state; not written to the parcel
    var isUploaded: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(docutypeId)
        // writeValue stores a type tag, so a null mandatory reads back as null rather than 0.
        parcel.writeValue(mandatory)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentsItem> {
        override fun createFromParcel(parcel: Parcel): DocumentsItem = DocumentsItem(parcel)

        override fun newArray(size: Int): Array<DocumentsItem?> = arrayOfNulls(size)
    }
}
