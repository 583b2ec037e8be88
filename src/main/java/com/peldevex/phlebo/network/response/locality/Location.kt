package com.peldevex.phlebo.network.response.locality

import com.google.gson.annotations.SerializedName

/**
 * A position.
 */
data class Location(
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lng") var lng: Double? = null
)
