package com.peldevex.phlebo.network.response.notifications

import com.google.gson.annotations.SerializedName
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * One page of notifications.
 */
data class NotificationResponse(
    @SerializedName("status") var status: Int?,
    @SerializedName("message") var message: String?,
    @SerializedName("data") var data: Data?
) {
    // The form Java callers use for "data left at its default" (mask bit 4).
    constructor(status: Int?, message: String?, data: Data?, mask: Int, marker: DefaultConstructorMarker?) :
        this(status, message, if (mask and 4 != 0) null else data)

    data class Data(
        @SerializedName("count") var count: Int? = null,
        @SerializedName("result") var result: List<NotificationItem>? = null
    )
}
