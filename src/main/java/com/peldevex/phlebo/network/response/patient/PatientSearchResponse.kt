package com.peldevex.phlebo.network.response.patient

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.patient.PatientItem

/**
 * The patients found by patient/list.
 */
data class PatientSearchResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<PatientItem>? = null
)
