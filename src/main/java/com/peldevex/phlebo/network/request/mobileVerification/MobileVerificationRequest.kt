/*
 * Wraps the mobile verification Attributes under the JSON key attributes for Gson.
 */
package com.peldevex.phlebo.network.request.mobileVerification

import com.google.gson.annotations.SerializedName

data class MobileVerificationRequest(
    @SerializedName("attributes") val attributes: Attributes? = null
)
