/*
 * Gson request body for a password reset, holding the new password and the phone number, both
 * nullable and null by default.
 */
package com.peldevex.phlebo.network.request.forgotPassword

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest (

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("phone")
    var phone: Long? = null

)
