package com.peldevex.phlebo.network.response.batch.lab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A lab of the phlebotomist's city. isDefault (1 for the city's default lab) puts it first.
 * Parcelable: the chosen lab goes to ConfirmLabFragment in its arguments ("EXTRA_DATA").
 */
@Parcelize
data class LabItem(
    @SerializedName("lab_code") var labCode: String? = null,
    @SerializedName("lab_name") var labName: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("city_id") var cityId: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("state_id") var stateId: String? = null,
    @SerializedName("is_default") var isDefault: Int? = null
) : Parcelable
