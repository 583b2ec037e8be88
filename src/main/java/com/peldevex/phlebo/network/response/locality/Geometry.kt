package com.peldevex.phlebo.network.response.locality

import com.google.gson.annotations.SerializedName

/**
 * Where a result is.
 */
data class Geometry(
    @SerializedName("location") var location: Location? = null
)
