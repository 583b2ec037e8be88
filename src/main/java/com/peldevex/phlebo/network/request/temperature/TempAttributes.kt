/*
 * Carries a temperature reading and its date, both held as nullable strings.
 */
package com.peldevex.phlebo.network.request.temperature

import com.google.gson.annotations.SerializedName

data class TempAttributes(
    @SerializedName("temperature")
    val temperature: String? = null,
    @SerializedName("date")
    val date: String? = null
)
