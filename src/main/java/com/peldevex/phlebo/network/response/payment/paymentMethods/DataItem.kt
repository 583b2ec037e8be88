package com.peldevex.phlebo.network.response.payment.paymentMethods

import com.google.gson.annotations.SerializedName

/**
 * A payment method.
 */
data class DataItem(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("is_active") var isActive: Int? = null,
    @SerializedName("name") var name: String? = null
)
