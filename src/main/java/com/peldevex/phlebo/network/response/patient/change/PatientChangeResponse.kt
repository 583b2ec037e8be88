/*
 * Top-level Gson envelope for a patient change call, where a status code and message wrap a
 * PatientChangeData payload.
 */
package com.peldevex.phlebo.network.response.patient.change

import com.google.gson.annotations.SerializedName

data class PatientChangeResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: PatientChangeData? = null
)
