/*
 * Holds lab, item and city identifiers plus two integer flags, read by Gson and flattened into an
 * Android Parcel. The parcel layout is three strings followed by three flag-prefixed ints.
 * createFromParcel reads them back in exactly that order, so adding or reordering a field means
 * changing both sides together.
 */
package com.peldevex.phlebo.network.response.tests.wellness

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TestCityWellnessItem(

		@field:SerializedName("lab_code")
		val labCode: String? = null,

		@field:SerializedName("item_id")
		val itemId: String? = null,

		@field:SerializedName("wellness_item_id")
		val wellnessItemId: String? = null,

		@field:SerializedName("is_discount_allowed")
		val isDiscountAllowed: Int? = null,

		@field:SerializedName("is_default")
		val isDefault: Int? = null,

		@field:SerializedName("city_id")
		val cityId: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(labCode)
		parcel.writeString(itemId)
		parcel.writeString(wellnessItemId)
		// Each nullable Int is written as a presence flag followed by its value
		isDiscountAllowed?.let {
			parcel.writeInt(0x01)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0x00)
		isDefault?.let {
			parcel.writeInt(0x01)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0x00)
		cityId?.let {
			parcel.writeInt(0x01)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0x00)
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TestCityWellnessItem> {
		override fun createFromParcel(parcel: Parcel): TestCityWellnessItem {
			// Each int field reads its flag first; for example, the stream 1,1,1,0,0 yields
			// isDiscountAllowed=1, isDefault=0 and cityId=null.
			return TestCityWellnessItem(
					labCode = parcel.readString(),
					itemId = parcel.readString(),
					wellnessItemId = parcel.readString(),
					isDiscountAllowed = if (parcel.readInt() != 0) parcel.readInt() else null,
					isDefault = if (parcel.readInt() != 0) parcel.readInt() else null,
					cityId = if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		/**
		 * The framework uses this to allocate typed arrays, and every slot starts null.
		 */
		override fun newArray(size: Int): Array<TestCityWellnessItem?> {
			return arrayOfNulls(size)
		}
	}
}
