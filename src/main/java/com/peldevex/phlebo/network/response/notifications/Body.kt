package com.peldevex.phlebo.network.response.notifications

import com.google.gson.annotations.SerializedName

/**
 * The text of a notification.
 */
data class Body(
    @SerializedName("message") var message: String? = null
)
