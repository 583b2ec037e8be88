/*
 * Gson model of one uploaded document, with its file name and image URL, that can also be passed
 * through a Parcel.
 */
package com.peldevex.phlebo.network.response.collectSamples.upload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentItem(

	@field:SerializedName("file_name")
	val fileName: String? = null,

	@field:SerializedName("image_url")
	val imageUrl: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes both strings in declaration order, and createFromParcel reads them back in that same
	 * order, so the two methods must change together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fileName)
		parcel.writeString(imageUrl)
	}

	companion object CREATOR : Parcelable.Creator<DocumentItem> {
		override fun createFromParcel(parcel: Parcel): DocumentItem {
			return DocumentItem(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DocumentItem?> {
			return arrayOfNulls(size)
		}
	}
}
