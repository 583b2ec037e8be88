/*
 * Carries a parent code and its display name from JSON as a Parcelable. The Parcel constructor
 * reads the two strings back in the order writeToParcel writes them: parentCode, then
 * parentCodeName.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuperPanelTest(
    @SerializedName("parent_code")
    var parentCode: String? = null,
    @SerializedName("parent_code_name")
    var parentCodeName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentCode)
        parcel.writeString(parentCodeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets the framework find it when unparcelling. newArray returns an array of
     * nulls for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<SuperPanelTest> {
        override fun createFromParcel(parcel: Parcel): SuperPanelTest {
            return SuperPanelTest(parcel)
        }

        override fun newArray(size: Int): Array<SuperPanelTest?> {
            return arrayOfNulls(size)
        }
    }
}
