/*
 * Request body pairing a phone number with an OTP value, mapped by Gson to the JSON keys phone and
 * otp.
 */
package com.peldevex.phlebo.network.request.otp.verify

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequest(

        @SerializedName(value = "phone") var phone: Long? = null,
        @SerializedName(value = "otp") var otp: Int? = null
)
