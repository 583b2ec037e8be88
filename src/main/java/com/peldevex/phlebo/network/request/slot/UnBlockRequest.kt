/*
 * Nests UnBlockAttributes under the JSON "attributes" key, like BlockSlotRequest.
 */
package com.peldevex.phlebo.network.request.slot

import com.google.gson.annotations.SerializedName

data class UnBlockRequest(
    @SerializedName("attributes")
    var attributes: UnBlockAttributes
)
