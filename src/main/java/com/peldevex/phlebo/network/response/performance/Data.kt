/*
 * Wraps the performance payload Gson reads from "performance_data" and makes it parcelable by
 * writing and reading that one value.
 */
package com.peldevex.phlebo.network.response.performance

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class Data(
	@field:SerializedName("performance_data")
	val performanceData: PerformanceData? = null
) : Parcelable {
    // Each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Data::class.java.classLoader) as PerformanceData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores the value with its type tag, and null is written as null.
        parcel.writeValue(performanceData)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel) = Data(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Data>(size)
    }
}
