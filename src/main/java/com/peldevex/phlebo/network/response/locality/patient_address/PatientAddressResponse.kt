package com.peldevex.phlebo.network.response.locality.patient_address

import com.google.gson.annotations.SerializedName

/**
 * The patient's saved addresses.
 */
data class PatientAddressResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
