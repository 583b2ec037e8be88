/*
 * Holds the phone number and phone code that Gson sends under the JSON keys phone_number and
 * phone_code.
 */
package com.peldevex.phlebo.network.request.mobileVerification

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("phone_code") val phoneCode: String? = null
)
