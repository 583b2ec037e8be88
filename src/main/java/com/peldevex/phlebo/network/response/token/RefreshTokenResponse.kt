/*
 * Gson shape of the token refresh reply, which wraps Data together with message, status and an Int
 * timestamp, all nullable.
 */
package com.peldevex.phlebo.network.response.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(

	@SerializedName("data")
	val data: Data? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("status")
	val status: Int? = null,

	@SerializedName("timestamp")
	val timestamp: Int? = null
)
