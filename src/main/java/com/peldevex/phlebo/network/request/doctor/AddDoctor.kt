package com.peldevex.phlebo.network.request.doctor

import com.google.gson.annotations.SerializedName

/**
 * The body of POST doctor.
 */
data class AddDoctor(
    @SerializedName("attributes") var attributes: DoctorAttributes? = null
)
