/*
 * Carries one instant result (item id, code and result text) from Gson decoding into Android
 * Parcels. A Parcel holds no field names, so swapping the order on only the writing or only the
 * reading side would silently exchange values between fields.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class InstantResultsItem(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("result") val result: String? = null
) : Parcelable {
    // The code reads these with CREATOR directly: each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(InstantResultsItem::class.java.classLoader) as String?,
        parcel.readValue(InstantResultsItem::class.java.classLoader) as String?,
        parcel.readValue(InstantResultsItem::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each entry with its type, so a null string survives and readValue
        // returns null for it.
        parcel.writeValue(itemId)
        parcel.writeValue(code)
        parcel.writeValue(result)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InstantResultsItem> {
        override fun createFromParcel(parcel: Parcel) = InstantResultsItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InstantResultsItem>(size)
    }
}
