/*
 * Nests BlockSlotAttributes under a JSON "attributes" key for Gson.
 */
package com.peldevex.phlebo.network.request.slot

import com.google.gson.annotations.SerializedName

data class BlockSlotRequest(
    @SerializedName("attributes")
    var attributes: BlockSlotAttributes
)
