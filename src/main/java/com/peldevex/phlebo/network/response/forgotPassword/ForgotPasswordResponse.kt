/*
 * Holds the message, status and timestamp that Gson maps from their JSON keys; any missing key
 * leaves its field null.
 */
package com.peldevex.phlebo.network.response.forgotPassword

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("timestamp")
    val timestamp: Int? = null
)
