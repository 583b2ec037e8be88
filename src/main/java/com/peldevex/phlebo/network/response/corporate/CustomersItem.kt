/*
 * Gson model of one corporate customer entry holding the lineDisc string, made parcelable so that
 * CorporateItem can nest it in its own parcel.
 */
package com.peldevex.phlebo.network.response.corporate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomersItem(
    @field:SerializedName("line_disc")
    val lineDisc: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one string with no presence flag, and CorporateItem calls this method once for each
     * list entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineDisc)
    }


    companion object CREATOR : Parcelable.Creator<CustomersItem> {
        override fun createFromParcel(parcel: Parcel): CustomersItem {
            return CustomersItem(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomersItem?> {
            return arrayOfNulls(size)
        }
    }
}
