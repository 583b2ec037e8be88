/*
 * Gson model for a state's pincode bounds, nested in each city record as stateInfo.
 */
package com.peldevex.phlebo.network.response.city

import com.google.gson.annotations.SerializedName

/**
 * Both bounds are nullable, and nothing here checks that min is not above max.
 */
data class StateInfo(

    @field:SerializedName("max_pincode")
    val maxPincode: Int? = null,

    @field:SerializedName("min_pincode")
    val minPincode: Int? = null
)
