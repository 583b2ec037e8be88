package com.peldevex.phlebo.network.response.otp.send

import com.google.gson.annotations.SerializedName

/**
 * The answer to phlebo/otp.
 */
data class OTPSendResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
