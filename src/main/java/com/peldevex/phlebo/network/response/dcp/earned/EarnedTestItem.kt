package com.peldevex.phlebo.network.response.dcp.earned

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

/** A test the patient's DCP card has earned, with how many times it can still be taken free. */
data class EarnedTestItem(
    @SerializedName("item_id") var itemId: String? = null,
    @SerializedName("item_name") var itemName: String? = null,
    @SerializedName("open_tests_count") var openTestsCount: String? = null
) : Parcelable {
    // Each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(EarnedTestItem::class.java.classLoader) as String?,
        parcel.readValue(EarnedTestItem::class.java.classLoader) as String?,
        parcel.readValue(EarnedTestItem::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemId)
        parcel.writeValue(itemName)
        parcel.writeValue(openTestsCount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EarnedTestItem> {
        override fun createFromParcel(parcel: Parcel) = EarnedTestItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EarnedTestItem>(size)
    }
}
