/*
 * Nests an optional TempAttributes value under the JSON key "attributes" for Gson.
 */
package com.peldevex.phlebo.network.request.temperature

import com.google.gson.annotations.SerializedName

data class TemperatureRequest(
    @SerializedName("attributes")
    val attributes: TempAttributes? = null
)
