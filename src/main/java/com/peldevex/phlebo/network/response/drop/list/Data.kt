package com.peldevex.phlebo.network.response.drop.list

import com.google.gson.annotations.SerializedName

/**
 * A page of labs.
 */
data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("result") var result: List<LabItem>? = null
)
