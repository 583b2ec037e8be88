package com.peldevex.phlebo.network.response.discount

import com.google.gson.annotations.SerializedName

/** An LPL employee's discount balance: the amount still available and the two level percentages. */
data class Data(
    @SerializedName("amount_available") val amountAvailable: String? = null,
    @SerializedName("level1") val level1: String? = null,
    @SerializedName("level2") val level2: String? = null
)
