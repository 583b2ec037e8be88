package com.peldevex.phlebo.network.response

import com.google.gson.annotations.SerializedName
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The error a failed request hands its listener: the server's status and message, its "data" member as error, and the
 * request code of the call. Open because a 426 answer is read as a ForceUpdateResponse and passed on as this type.
 */
open class ErrorResponse(
    @SerializedName("status") var status: Int?,
    @SerializedName("message") var message: String?,
    @SerializedName("error") var error: Any?,
    @SerializedName("timestamp") var timestamp: Long?,
    var requestCode: Int
) {
    constructor(status: Int?, message: String?, error: Any?, timestamp: Long?) : this(status, message, error, timestamp, 0)

    // The form Java callers use for "request code left at its default" (mask bit 16).
    constructor(status: Int?, message: String?, error: Any?, timestamp: Long?, requestCode: Int, mask: Int, marker: DefaultConstructorMarker?) :
        this(status, message, error, timestamp, if (mask and 16 != 0) 0 else requestCode)
}
