package com.peldevex.phlebo.network.response.doctor

import com.google.gson.annotations.SerializedName

/**
 * The answer to POST doctor: the doctor as stored.
 */
data class AddDoctorResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: DoctorItem? = null
)
