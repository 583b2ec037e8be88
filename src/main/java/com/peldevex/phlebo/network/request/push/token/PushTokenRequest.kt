package com.peldevex.phlebo.network.request.push.token

import com.google.gson.annotations.SerializedName

/**
 * Wraps PushAttributes so Gson nests the device token under attributes.
 */
data class PushTokenRequest(
    @SerializedName("attributes")
    val attributes: PushAttributes? = null
)
