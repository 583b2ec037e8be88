package com.peldevex.phlebo.network.request.order.create

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so it can travel in an Intent or Bundle between screens as well as in the request.
 * pincode is an Int and goes out as a JSON number, while latitude and longitude stay strings.
 */
@Parcelize
data class Address(
        @field:SerializedName("country")
        var country: String? = null,

        @field:SerializedName("pincode")
        var pincode: Int? = null,

        @field:SerializedName("society")
        var society: String? = null,

        @field:SerializedName("address")
        var address: String? = null,

        @field:SerializedName("city")
        var city: String? = null,

        @field:SerializedName("street")
        var street: String? = null,

        @field:SerializedName("h_no")
        var hNo: String? = null,

        @field:SerializedName("landmark")
        var landmark: String? = null,

        @field:SerializedName("locality")
        var locality: String? = null,

        @field:SerializedName("state")
        var state: String? = null,

        @field:SerializedName("latitude")
        var latitude: String? = null,

        @field:SerializedName("longitude")
        var longitude: String? = null,

        ) : Parcelable
