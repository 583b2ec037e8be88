package com.peldevex.phlebo.network.response.callPatient

import com.google.gson.annotations.SerializedName

/**
 * The answer to POST call-patient.
 */
data class CallPatientResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
