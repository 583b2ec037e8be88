package com.peldevex.phlebo.network.response.material.phleboRequestedMaterial

import com.google.gson.annotations.SerializedName

/**
 * The answer to GET material/request.
 */
data class PhleboRequestedMaterialResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
