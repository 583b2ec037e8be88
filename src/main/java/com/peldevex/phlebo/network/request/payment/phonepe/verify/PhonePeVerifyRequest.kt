/*
 * Wraps the verify Attributes under the JSON key attributes for Gson serialization.
 */
package com.peldevex.phlebo.network.request.payment.phonepe.verify

import com.google.gson.annotations.SerializedName

data class PhonePeVerifyRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
