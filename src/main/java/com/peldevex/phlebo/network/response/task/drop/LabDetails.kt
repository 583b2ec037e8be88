package com.peldevex.phlebo.network.response.task.drop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The lab a drop task delivers to. */
@Parcelize
data class LabDetails(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("lab_code") var labCode: String? = null,
    @SerializedName("center_city") var centerCity: String? = null,
    @SerializedName("center_state") var centerState: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("pincode") var pincode: Int? = null
) : Parcelable
