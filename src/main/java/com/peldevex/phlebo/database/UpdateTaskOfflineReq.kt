/*
 * Holds a task update kept offline: tempOrderId, phleboId and attributes, the last mapped by Gson
 * to the JSON key "attributes".
 */
package com.peldevex.phlebo.database

import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskAttributes
import com.google.gson.annotations.SerializedName

data class UpdateTaskOfflineReq(
    var tempOrderId: String = "",
    var phleboId: String? = null,
    @SerializedName("attributes")
    val attributes: UpdateTaskAttributes? = null
)
