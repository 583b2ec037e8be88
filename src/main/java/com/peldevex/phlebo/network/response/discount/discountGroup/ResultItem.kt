package com.peldevex.phlebo.network.response.discount.discountGroup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** A discount group offered for an order, stored by the master-data sync. */
@Parcelize
data class ResultItem(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("group_id") var groupId: String? = null,
    @SerializedName("module") var module: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("type") var type: Int? = null
) : Parcelable
