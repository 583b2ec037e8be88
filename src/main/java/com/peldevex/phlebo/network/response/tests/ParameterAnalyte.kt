/*
 * Holds an analyte's item id, name and CPT code as Gson decodes them, and lets the object cross
 * Android component boundaries as a Parcelable. The reading constructor casts each readValue
 * result back to String? in the position writeToParcel used. A non-string value landing in one of
 * those positions would throw ClassCastException.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class ParameterAnalyte(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("analyte_name") val analyteName: String? = null,
    @SerializedName("cpt_code") val cptCode: String? = null
) : Parcelable {
    // The code reads these with CREATOR directly: each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ParameterAnalyte::class.java.classLoader) as String?,
        parcel.readValue(ParameterAnalyte::class.java.classLoader) as String?,
        parcel.readValue(ParameterAnalyte::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemId)
        parcel.writeValue(analyteName)
        parcel.writeValue(cptCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ParameterAnalyte> {
        override fun createFromParcel(parcel: Parcel) = ParameterAnalyte(parcel)
        /**
         * The framework calls newArray to get an array of nulls, then fills it when it unparcels
         * several ParameterAnalyte objects.
         */
        override fun newArray(size: Int) = arrayOfNulls<ParameterAnalyte>(size)
    }
}
