package com.peldevex.phlebo.network.response.discount.otherDiscount

import com.google.gson.annotations.SerializedName

/**
 * The answer to discount/remove.
 */
data class OtherDiscountRemoveResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: OtherDiscountData? = null
)
