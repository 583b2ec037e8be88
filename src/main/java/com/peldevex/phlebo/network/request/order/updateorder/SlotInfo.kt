/*
 * Holds one slot's times, date, type, VIP slot ids and charge under snake_case JSON keys, and can
 * be flattened into an Android Parcel and rebuilt from it.
 */
package com.peldevex.phlebo.network.request.order.updateorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SlotInfo(

	@field:SerializedName("from_time")
	var fromTime: String? = null,

	@field:SerializedName("to_time")
	var toTime: String? = null,

	@field:SerializedName("slot_date")
	var slotDate: String? = null,

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("vip_slot_ids")
	var vipSlotIds: List<String>? = null,

	@field:SerializedName("slot_charge")
	var slotCharge: String? = null
) : Parcelable {
	/**
	 * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no keys
	 * and any reordering would shift every value into the wrong field.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.createStringArrayList(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fromTime)
		parcel.writeString(toTime)
		parcel.writeString(slotDate)
		parcel.writeString(type)
		// A null list is written as a marker that createStringArrayList turns back into null, so
		// null and empty lists stay distinct after the round trip.
		parcel.writeStringList(vipSlotIds)
		parcel.writeString(slotCharge)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SlotInfo> {
		override fun createFromParcel(parcel: Parcel): SlotInfo {
			return SlotInfo(parcel)
		}

		override fun newArray(size: Int): Array<SlotInfo?> {
			return arrayOfNulls(size)
		}
	}
}
