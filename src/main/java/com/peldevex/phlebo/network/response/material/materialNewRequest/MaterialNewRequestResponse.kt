package com.peldevex.phlebo.network.response.material.materialNewRequest

import com.google.gson.annotations.SerializedName

/**
 * The answer to POST material/request.
 */
data class MaterialNewRequestResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
