/*
 * Describes one document by path, name, id and url, filled from JSON by Gson and storable in an
 * Android Parcel.
 */
package com.peldevex.phlebo.network.request.orderHistory.uploadDocuments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentsItem(

	@field:SerializedName("path")
	var path: String? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("url")
    val url: String? = null

) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * Writes the four strings in the same order the Parcel constructor reads them, so adding a
	 * field means changing both places together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(path)
		parcel.writeString(name)
		parcel.writeString(id)
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentsItem> {
		override fun createFromParcel(parcel: Parcel): DocumentsItem {
			return DocumentsItem(parcel)
		}

		override fun newArray(size: Int): Array<DocumentsItem?> {
			return arrayOfNulls(size)
		}
	}

}
