package com.peldevex.phlebo.network.response.mobileVerification

import com.google.gson.annotations.SerializedName

/**
 * The answer to mobile/verification.
 */
data class MobileVerificationResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
