/*
 * Carries one coupon offer that Gson reads from JSON and that can be flattened into an Android
 * Parcel. writeToParcel and createFromParcel must handle the fields in the same order: coupon
 * code, percentage, item id, then item name.
 */
package com.peldevex.phlebo.network.response.tests.wellness

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FamliyOfferItem(

		@field:SerializedName("coupon_code")
		val couponCode: String? = null,

		@field:SerializedName("coupon_percentage")
		val couponPercentage: Int? = null,

		@field:SerializedName("item_id")
		val itemId: String? = null,

		@field:SerializedName("item_name")
		val itemName: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(couponCode)
		// A presence flag precedes a non-null value
		couponPercentage?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(itemId)
		parcel.writeString(itemName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FamliyOfferItem> {
		override fun createFromParcel(parcel: Parcel): FamliyOfferItem {
			// Reading mirrors the writing order, and the first readInt is the presence flag, so a
			// null percentage uses one int while a value such as 15 uses two (1, 15).
			return FamliyOfferItem(
					couponCode = parcel.readString(),
					couponPercentage = if (parcel.readInt() != 0) parcel.readInt() else null,
					itemId = parcel.readString(),
					itemName = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FamliyOfferItem?> {
			return arrayOfNulls(size)
		}
	}
}
