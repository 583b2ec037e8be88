/*
 * Gathers the fields of a patient change and nests a PatientTypeInfo under "patient_type_info", so
 * both serialize as one JSON object.
 */
package com.peldevex.phlebo.network.request.patient.change

import com.peldevex.phlebo.network.request.patient.PatientTypeInfo
import com.google.gson.annotations.SerializedName

/**
 * patientType is an Int, so it is written as a JSON number.
 */
data class PatientChangeAttributes(



    @SerializedName("order_id")
    var orderId: String? = null,

    @SerializedName("patient_type")
    var patientType: Int? = null,

    @SerializedName("invoice_account")
    var invoiceAccount: String? = null,

    @SerializedName("relation_type")
    var relationType: String? = null,

    @SerializedName("patient_type_info")
    var patientTypeInfo: PatientTypeInfo? = null
)
