/*
 * Wraps Attributes under the JSON key "attributes", making it the top level of the request body.
 */
package com.peldevex.phlebo.network.request.rsr

import com.google.gson.annotations.SerializedName

data class RSRUpdateOrderRequest(
        @SerializedName("attributes") var attributes:Attributes? =null
)
