/*
 * Holds one reference-guide entry that Gson parses from snake_case JSON keys, with every field an
 * optional string, and lets Android pass it between components as a Parcelable. The Parcel
 * constructor rebuilds an instance by reading eleven strings in the exact order writeToParcel
 * writes them, and CREATOR hands that constructor to the framework.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefGuideNewItem(
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("item_name")
    val itemName: String? = null,
    @SerializedName("specimen")
    val specimen: String? = null,
    @SerializedName("room")
    val room: String? = null,
    @SerializedName("pretest_info")
    val pretestInfo: String? = null,
    @SerializedName("components")
    val components: String? = null,
    @SerializedName("report")
    val report: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("refrigerator")
    val refrigerator: String? = null,
    @SerializedName("frozen")
    val frozen: String? = null,
    @SerializedName("method")
    val method: String? = null
) : Parcelable {
    /**
     * Reads are positional, from itemId first to method last. Adding, removing or reordering a
     * property here must be mirrored in writeToParcel, or every later field shifts into the wrong
     * slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(specimen)
        parcel.writeString(room)
        parcel.writeString(pretestInfo)
        parcel.writeString(components)
        parcel.writeString(report)
        parcel.writeString(category)
        parcel.writeString(refrigerator)
        parcel.writeString(frozen)
        parcel.writeString(method)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects, which holds
     * because only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefGuideNewItem> {
        override fun createFromParcel(parcel: Parcel): RefGuideNewItem {
            return RefGuideNewItem(parcel)
        }

        override fun newArray(size: Int): Array<RefGuideNewItem?> {
            return arrayOfNulls(size)
        }
    }
}
