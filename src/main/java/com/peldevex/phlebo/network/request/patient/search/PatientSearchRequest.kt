/*
 * Wraps the search attributes under the JSON key "attributes" for Gson.
 */
package com.peldevex.phlebo.network.request.patient.search

import com.google.gson.annotations.SerializedName

data class PatientSearchRequest(
    @SerializedName("attributes")
    val attributes: PatientSearchAttributes? = null
)
