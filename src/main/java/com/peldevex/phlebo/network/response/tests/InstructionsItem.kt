package com.peldevex.phlebo.network.response.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated and covers every constructor property.
 */
@Parcelize
data class InstructionsItem(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("remarks") val remarks: String? = null
) : Parcelable
