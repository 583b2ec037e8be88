/*
 * Gson request body for revoking leave, wrapping an integer status and the offline flag in an
 * "attributes" object.
 */
package com.peldevex.phlebo.network.request.leave

import com.google.gson.annotations.SerializedName

data class LeaveRevokeRequest(

    @field:SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(

        @field:SerializedName("status")
        val status : Int,

        @field:SerializedName("offline")
        val isOffline: Boolean

    )
}
