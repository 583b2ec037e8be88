package com.peldevex.phlebo.network.response.drop.list

import com.google.gson.annotations.SerializedName

/**
 * One page of labs near the phlebotomist.
 */
data class LabListResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null
)
