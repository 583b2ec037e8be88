package com.peldevex.phlebo.network.response.discount.otherDiscount

import com.google.gson.annotations.SerializedName

/**
 * The discount now on the order.
 */
data class OtherDiscountData(
    @SerializedName("discount_amount") var discountAmount: String? = null,
    @SerializedName("discount_percentage") var discountPercentage: Float? = null
)
