/*
 * Payload nested under "data" in RefreshTokenResponse, mapped by Gson from matching keys; every
 * field is nullable, and source is untyped Any.
 */
package com.peldevex.phlebo.network.response.token

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("source")
    val source: Any? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("refreshToken")
    val refreshToken: String? = null
)
