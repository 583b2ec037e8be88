/*
 * Wraps the patient update attributes under a top-level attributes JSON key.
 */
package com.peldevex.phlebo.network.request.patient.update

import com.google.gson.annotations.SerializedName

data class UpdatePatientRequest(
    @SerializedName("attributes")
    var attributes: UpdatePatientAttributes? = null
)
