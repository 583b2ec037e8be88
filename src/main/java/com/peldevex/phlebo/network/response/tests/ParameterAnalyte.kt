package com.peldevex.phlebo.network.response.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParameterAnalyte(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("analyte_name") val analyteName: String? = null,
    @SerializedName("cpt_code") val cptCode: String? = null
) : Parcelable
