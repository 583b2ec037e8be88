/*
 * Gson model holding an untyped list of tests, null when the JSON omits it.
 */
package com.peldevex.phlebo.network.response.patient.change

import com.google.gson.annotations.SerializedName

data class EtrInfo(
    @SerializedName("tests") val tests: List<Any?>? = null
)
