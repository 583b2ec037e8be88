/*
 * Wraps PaytmAttributes so Gson nests its three fields under an attributes key.
 */
package com.peldevex.phlebo.network.request.paytm

import com.google.gson.annotations.SerializedName

data class PaytmRequest(
    @SerializedName("attributes")
    val attributes: PaytmAttributes? = null
)
