package com.peldevex.phlebo.network.request.push.token

import com.google.gson.annotations.SerializedName

/**
 * Carries a single nullable device token, which Gson writes under the device_token key.
 */
data class PushAttributes(
    @SerializedName("device_token")
    val deviceToken: String? = null
)
