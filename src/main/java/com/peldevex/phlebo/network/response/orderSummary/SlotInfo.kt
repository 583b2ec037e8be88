/*
 * Carries one booked slot from the order-summary JSON, which Gson maps through the SerializedName
 * keys: its date, time window, type, VIP slot ids and charge. writeToParcel and the Parcel
 * constructor must keep the same field order, since the parcel holds no field names.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SlotInfo(
    @SerializedName("slot_date")
    val slotDate: String? = null,
    @SerializedName("to_time")
    val toTime: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("from_time")
    val fromTime: String? = null,
    @SerializedName("vip_slot_ids")
    val vipSlotIds: List<String>? = null,
    @SerializedName("slot_charge")
    val slotCharge: Float? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(Float::class.java.classLoader) as? Float
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotDate)
        parcel.writeString(toTime)
        parcel.writeValue(type)
        parcel.writeString(fromTime)
        // writeStringList stores a null list as a marker, and createStringArrayList turns that
        // marker back into null, so absent VIP ids stay null.
        parcel.writeStringList(vipSlotIds)
        // The charge is boxed through writeValue, so a missing charge comes back as null instead
        // of 0.0f.
        parcel.writeValue(slotCharge)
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
