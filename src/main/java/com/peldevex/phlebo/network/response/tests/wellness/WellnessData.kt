/*
 * Carries two optional lists that Gson decodes from the JSON keys in the annotations, and flattens
 * them into an Android Parcel and back again. writeToParcel emits testCityWellness and then
 * famliyOffer, and the CREATOR reads them back in that same order. Each element is handled by its
 * own item type's writeToParcel and CREATOR.
 */
package com.peldevex.phlebo.network.response.tests.wellness

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class WellnessData(

	@SerializedName("test_city_wellness")
	val testCityWellness: List<TestCityWellnessItem>? = null,

	@SerializedName("famliy_offer")
	val famliyOffer: List<FamliyOfferItem>? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Creator<WellnessData> = object : Creator<WellnessData> {
			override fun createFromParcel(parcel: Parcel): WellnessData {
				// Each list is written as a presence flag, then its size, then its items
				val testCityWellness: ArrayList<TestCityWellnessItem>? = if (parcel.readInt() != 0) {
					var size = parcel.readInt()
					val list = ArrayList<TestCityWellnessItem>(size)
					// Counts down from the size that was read, so a size of 0 gives an empty list,
					// while a 0 flag above gives null.
					while (size != 0) {
						list.add(TestCityWellnessItem.CREATOR.createFromParcel(parcel))
						size--
					}
					list
				} else {
					null
				}
				val famliyOffer: ArrayList<FamliyOfferItem>? = if (parcel.readInt() != 0) {
					var size = parcel.readInt()
					val list = ArrayList<FamliyOfferItem>(size)
					while (size != 0) {
						list.add(FamliyOfferItem.CREATOR.createFromParcel(parcel))
						size--
					}
					list
				} else {
					null
				}
				return WellnessData(testCityWellness, famliyOffer)
			}

			override fun newArray(size: Int): Array<WellnessData?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The order of these two blocks must match createFromParcel; swapping them would make the
		// reader parse offer items as city items.
		if (testCityWellness != null) {
			parcel.writeInt(1)
			parcel.writeInt(testCityWellness.size)
			val iterator = testCityWellness.iterator()
			while (iterator.hasNext()) {
				val testCityWellnessItem = iterator.next()
				testCityWellnessItem.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
		if (famliyOffer != null) {
			parcel.writeInt(1)
			parcel.writeInt(famliyOffer.size)
			val iterator = famliyOffer.iterator()
			while (iterator.hasNext()) {
				val famliyOfferItem = iterator.next()
				famliyOfferItem.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
	}
}
