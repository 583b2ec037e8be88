package com.peldevex.phlebo.network.response.material.materialListDetails

import com.google.gson.annotations.SerializedName

/**
 * The answer to GET material.
 */
data class MaterialDetailsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
