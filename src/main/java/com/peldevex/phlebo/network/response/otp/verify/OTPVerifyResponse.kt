package com.peldevex.phlebo.network.response.otp.verify

import com.google.gson.annotations.SerializedName

/**
 * The answer to phlebo/otp/verify.
 */
data class OTPVerifyResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
