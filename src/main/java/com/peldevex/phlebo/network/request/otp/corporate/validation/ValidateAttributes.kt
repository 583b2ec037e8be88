/*
 * Validation attributes repeat the phone, email and auth-type fields of CorporateOtpAttributes and
 * add auth_value and name; all fields default to null, so a default Gson instance omits any that
 * are unset.
 */
package com.peldevex.phlebo.network.request.otp.corporate.validation

import com.google.gson.annotations.SerializedName

data class ValidateAttributes(

	@SerializedName("phone_code")
	val phoneCode: String? = null,

	@SerializedName("phone_number")
	val phoneNumber: String? = null,

	@SerializedName("email")
	val email: String? = null,

	@SerializedName("auth_type")
	val authType: String? = null,

	@SerializedName("auth_value")
	val authValue: String? = null,

	@SerializedName("name")
	val name: String? = null
)
