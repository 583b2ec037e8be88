package com.peldevex.phlebo.network.response.login.loginMobile

import com.google.gson.annotations.SerializedName

/**
 * The answer to phlebo/login: the tokens and the phlebotomist's data.
 */
data class LoginResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null,
    @SerializedName("timestamp") var timestamp: Long? = null
)
