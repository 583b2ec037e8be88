package com.peldevex.phlebo.network.response.batch.lab

import com.google.gson.annotations.SerializedName

/**
 * The labs a batch can go to.
 */
data class BatchLabResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<LabItem>? = null
)
