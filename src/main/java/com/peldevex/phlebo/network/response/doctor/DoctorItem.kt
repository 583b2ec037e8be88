package com.peldevex.phlebo.network.response.doctor

import com.google.gson.annotations.SerializedName

/**
 * A doctor.
 */
data class DoctorItem(
    @SerializedName("doctor_id") var doctorId: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("speciality") var speciality: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("city") var city: String? = null
)
