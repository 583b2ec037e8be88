package com.peldevex.phlebo.network.request.doctor

import com.google.gson.annotations.SerializedName

/**
 * A doctor the phlebotomist adds.
 */
data class DoctorAttributes(
    @SerializedName("name") var name: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("speciality") var speciality: String? = null
)
