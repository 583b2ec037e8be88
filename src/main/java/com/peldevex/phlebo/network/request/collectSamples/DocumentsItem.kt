/*
 * A document entry (path, notes, name) that Gson serializes and that can be passed between Android
 * components through a Parcel.
 */
package com.peldevex.phlebo.network.request.collectSamples

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentsItem(
    @SerializedName("path") var path: String? = null,
    @SerializedName("notes" ) var notes : String? = null,
    @SerializedName("name" ) var name: String? = null
):Parcelable {

    /**
     * Reads path, notes and name in the same order writeToParcel writes them, so changing either
     * order would swap fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(notes)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android's Parcelable mechanism can find it to rebuild entries.
     */
    companion object CREATOR : Parcelable.Creator<DocumentsItem> {
        override fun createFromParcel(parcel: Parcel): DocumentsItem = DocumentsItem(parcel)

        override fun newArray(size: Int): Array<DocumentsItem?> = arrayOfNulls(size)
    }
}
