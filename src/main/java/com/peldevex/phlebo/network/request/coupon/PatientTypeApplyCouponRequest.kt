/*
 * Wraps ApplyCouponAttributes so that Gson nests them under the JSON key "attributes".
 */
package com.peldevex.phlebo.network.request.coupon

import com.google.gson.annotations.SerializedName

data class PatientTypeApplyCouponRequest(
    @SerializedName("attributes") val attributes: ApplyCouponAttributes? = null
)
