/*
 * Holds an age split into months, days and years, mapped by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes each field with writeValue, which keeps nulls,
 * and the Parcel constructor reads them back in the same order.
 */
package com.peldevex.phlebo.network.request.patient

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Age (

	@SerializedName(value = "months") var months : Int? = null,
	@SerializedName(value = "days") var days : Int? = null,
	@SerializedName(value = "years") var years : Int? = null
) : Parcelable {
    /**
     * Reads must follow the write order of months, days, years, or the values land in the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(months)
        parcel.writeValue(days)
        parcel.writeValue(years)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild Age objects and typed arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Age> {
        override fun createFromParcel(parcel: Parcel): Age {
            return Age(parcel)
        }

        override fun newArray(size: Int): Array<Age?> {
            return arrayOfNulls(size)
        }
    }


}
