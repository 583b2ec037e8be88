/*
 * Request body holding a phone number and a numeric OTP type, mapped by Gson to the JSON keys
 * phone and otpType.
 */
package com.peldevex.phlebo.network.request.otp.send

import com.google.gson.annotations.SerializedName

data class OTPSendRequest(

        @SerializedName(value = "phone") var phone: Long? = null,
        @SerializedName(value = "otpType") var otpType: Int? = null
)
