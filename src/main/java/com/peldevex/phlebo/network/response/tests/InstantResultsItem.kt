package com.peldevex.phlebo.network.response.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstantResultsItem(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("result") val result: String? = null
) : Parcelable
