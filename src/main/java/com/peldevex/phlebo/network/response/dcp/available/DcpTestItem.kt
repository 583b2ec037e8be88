/*
 * Holds one DCP card entry parsed by Gson and lets it pass through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and the
 * balance list travels as nested EarnedTestItem parcels.
 */
package com.peldevex.phlebo.network.response.dcp.available

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.peldevex.phlebo.network.response.dcp.earned.EarnedTestItem

data class DcpTestItem(

	@field:SerializedName("balance")
	val balance: List<EarnedTestItem>? = null,

	@field:SerializedName("created_date_time")
	val createdDateTime: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("dcp_card_id")
	val dcpCardId: String? = null,

	@field:SerializedName("valid_to")
	val validTo: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			// Presence flag, then size and items; 0 marks a null list
			if (balance != null) {
				writeInt(1)
				writeInt(balance.size)
				// Items are written back to back with no marker between them, so the reader
				// depends on the count written above.
				balance.forEach { it.writeToParcel(parcel, 0) }
			} else {
				writeInt(0)
			}
			// createFromParcel reads these four strings by position, in constructor order.
			writeString(createdDateTime)
			writeString(id)
			writeString(dcpCardId)
			writeString(validTo)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DcpTestItem> {
		override fun createFromParcel(parcel: Parcel): DcpTestItem {
			// With two balance items, the parcel starts with 1, then 2, then each item; a leading
			// 0 gives null, not an empty list.
			val balance: ArrayList<EarnedTestItem>? = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				ArrayList<EarnedTestItem>(size).apply {
					repeat(size) { add(EarnedTestItem.CREATOR.createFromParcel(parcel)) }
				}
			} else {
				null
			}
			return DcpTestItem(
				balance,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DcpTestItem?> {
			return arrayOfNulls(size)
		}
	}
}
