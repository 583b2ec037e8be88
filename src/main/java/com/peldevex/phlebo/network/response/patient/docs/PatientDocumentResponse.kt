package com.peldevex.phlebo.network.response.patient.docs

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.task.Document

/**
 * The patient's documents.
 */
data class PatientDocumentResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<Document>? = null
)
