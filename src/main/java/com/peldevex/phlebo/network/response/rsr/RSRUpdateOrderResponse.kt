/*
 * Top-level Gson model of the RSR order update reply, nesting the Data record under data.
 */
package com.peldevex.phlebo.network.response.rsr

import com.google.gson.annotations.SerializedName

data class RSRUpdateOrderResponse(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
)
