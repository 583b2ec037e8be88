/*
 * Wraps the resend Attributes under the JSON key attributes for Gson serialization.
 */
package com.peldevex.phlebo.network.request.payment.phonepe.resend

import com.google.gson.annotations.SerializedName

data class PhonePeResendRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
