package com.peldevex.phlebo.network.response.notifications

import com.google.gson.annotations.SerializedName

/**
 * The text of a notification; stored flat in the NotificationItem row's `message` column.
 */
data class Body(
	@field:SerializedName("message")
	var message: String? = null
)
