package com.peldevex.phlebo.network.response.doctor

import com.google.gson.annotations.SerializedName

/**
 * One page of doctors (or specialities).
 */
data class DoctorResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: DoctorData? = null
)
