/*
 * Wraps ValidateAttributes under an "attributes" key to form the corporate OTP validation request.
 */
package com.peldevex.phlebo.network.request.otp.corporate.validation

import com.google.gson.annotations.SerializedName

data class CorporateOtpValidation(

	@SerializedName("attributes")
	val attributes: ValidateAttributes? = null
)
