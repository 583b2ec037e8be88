/*
 * Wraps CorporateOtpAttributes under an "attributes" key to form the corporate OTP request.
 */
package com.peldevex.phlebo.network.request.otp.corporate.otprequest

import com.google.gson.annotations.SerializedName

data class CorporateOtpRequest(

	@SerializedName("attributes")
	val attributes: CorporateOtpAttributes? = null
)
