/*
 * Gson-mapped attributes for a corporate OTP request, written under snake_case keys; each field
 * defaults to null, which a default Gson instance leaves out of the JSON.
 */
package com.peldevex.phlebo.network.request.otp.corporate.otprequest

import com.google.gson.annotations.SerializedName

data class CorporateOtpAttributes(

	@SerializedName("phone_code")
	val phoneCode: String? = null,

	@SerializedName("phone_number")
	val phoneNumber: String? = null,

	@SerializedName("email")
	val email:String? =null,

	@SerializedName("auth_type")
	val authType: String? = null
)
