/*
 * Gson model of a lab-change reply: status code, message and nested task/lab id Data.
 */
package com.peldevex.phlebo.network.response.drop.change

import com.google.gson.annotations.SerializedName

data class LabChangeRespose(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: Data? = null
)
