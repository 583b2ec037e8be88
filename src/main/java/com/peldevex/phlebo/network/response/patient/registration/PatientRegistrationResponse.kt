package com.peldevex.phlebo.network.response.patient.registration

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.patient.PatientItem

/**
 * The answer to POST patient: the patient as stored.
 */
data class PatientRegistrationResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: PatientItem? = null
)
