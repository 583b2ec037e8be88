package com.peldevex.phlebo.network.response.corporate.validation

import com.google.gson.annotations.SerializedName

/**
 * The answer to otp and otp/validate for a corporate employee.
 */
data class CorporateOtpResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: ValidationData? = null
)
