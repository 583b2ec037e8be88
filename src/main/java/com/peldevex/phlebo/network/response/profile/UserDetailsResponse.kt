/*
 * Gson model for the profile response, wrapping status, message and a nested UserData payload.
 */
package com.peldevex.phlebo.network.response.profile

import com.google.gson.annotations.SerializedName

data class UserDetailsResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: UserData? = null
)
