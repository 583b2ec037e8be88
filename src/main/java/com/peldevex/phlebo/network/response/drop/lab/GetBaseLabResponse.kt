package com.peldevex.phlebo.network.response.drop.lab

import com.google.gson.annotations.SerializedName

/**
 * The phlebotomist's base lab for a drop.
 */
data class GetBaseLabResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: com.peldevex.phlebo.network.response.drop.list.LabItem? = null
)
