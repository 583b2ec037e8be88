package com.peldevex.phlebo.network.response.doctor

import com.google.gson.annotations.SerializedName

/**
 * A page of doctors.
 */
data class DoctorData(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("result") val result: List<DoctorItem>? = null
)
