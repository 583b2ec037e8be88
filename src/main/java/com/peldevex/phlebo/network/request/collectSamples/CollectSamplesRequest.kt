package com.peldevex.phlebo.network.request.collectSamples

import com.google.gson.annotations.SerializedName

/**
 * The CollectSamplesRequest class represents the different parameters used in collect sample api
 */
data class CollectSamplesRequest(
    // The attributes of the collect samples request
    @SerializedName("attributes")
    var attributes: Attributes? = null,
)
