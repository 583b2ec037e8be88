package com.peldevex.phlebo.network.response.discount.discountGroup

import com.google.gson.annotations.SerializedName

/**
 * One page of discount groups.
 */
data class DiscountGroupResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") val data: Data? = null
)
