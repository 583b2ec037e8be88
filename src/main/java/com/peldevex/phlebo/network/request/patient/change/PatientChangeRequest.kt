/*
 * Wraps PatientChangeAttributes under an "attributes" key as the outer request body.
 */
package com.peldevex.phlebo.network.request.patient.change

import com.google.gson.annotations.SerializedName

data class PatientChangeRequest(
    @SerializedName("attributes")
    val attributes: PatientChangeAttributes? = null
)
