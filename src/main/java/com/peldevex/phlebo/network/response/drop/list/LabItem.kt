package com.peldevex.phlebo.network.response.drop.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** A lab that samples can be dropped at, with its distance from the phlebo in km. */
@Parcelize
data class LabItem(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("lab_code") var labCode: String? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("pincode") var pincode: String? = null
) : Parcelable
