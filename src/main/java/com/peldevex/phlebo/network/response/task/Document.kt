/*
 * Maps a document entry from JSON with Gson and parcels all eight properties by hand, strings
 * first and the Boolean last, with CREATOR rebuilding it through the Parcel constructor.
 * displaying has no @SerializedName, so Gson matches it only by its own name, but it is still
 * parceled, so its value survives a trip through a parcel.
 */
package com.peldevex.phlebo.network.response.task

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

/** A document or photo attached to a task, an order or one of its tests. */
data class Document(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("test_title") var testTitle: String? = null,
    @SerializedName("test_id") var testid: String? = null,
    var displaying: Boolean? = null
) : Parcelable {
    // Each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Document::class.java.classLoader) as String?,
        parcel.readValue(Document::class.java.classLoader) as String?,
        parcel.readValue(Document::class.java.classLoader) as String?,
        parcel.readValue(Document::class.java.classLoader) as String?,
        parcel.readValue(Document::class.java.classLoader) as String?,
        parcel.readValue(Document::class.java.classLoader) as String?,
        parcel.readValue(Document::class.java.classLoader) as String?,
        parcel.readValue(Document::class.java.classLoader) as Boolean?
    )

    /**
     * Same order as the constructor reads: id, name, url, path, notes, testTitle, testid,
     * displaying; moving one line breaks that pairing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(name)
        parcel.writeValue(url)
        parcel.writeValue(path)
        parcel.writeValue(notes)
        parcel.writeValue(testTitle)
        parcel.writeValue(testid)
        // Boolean is a type writeValue tags, so null, true and false all come back as written.
        parcel.writeValue(displaying)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel) = Document(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Document>(size)
    }
}
