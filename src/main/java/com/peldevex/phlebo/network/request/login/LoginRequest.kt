/*
 * Gson request body for login, with password, login type, username and phone, all nullable strings
 * that default to null.
 */
package com.peldevex.phlebo.network.request.login

import com.google.gson.annotations.SerializedName

data class LoginRequest (

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("loginType")
    var loginType: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("phone")
    var phone: String? = null

)
