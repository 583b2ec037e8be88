package com.peldevex.phlebo.network.response.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

/**
 * Parcel code covers every constructor property.
 */
data class InstructionsItem(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("remarks") val remarks: String? = null
) : Parcelable {
    // The code reads these with CREATOR directly: each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(InstructionsItem::class.java.classLoader) as String?,
        parcel.readValue(InstructionsItem::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemId)
        parcel.writeValue(remarks)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InstructionsItem> {
        override fun createFromParcel(parcel: Parcel) = InstructionsItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InstructionsItem>(size)
    }
}
