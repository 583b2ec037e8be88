/*
 * Holds a top-level reply whose data Gson parses into Data; status here is an Int, while Data's
 * own status field is a Boolean.
 */
package com.peldevex.phlebo.network.response.coupon

import com.google.gson.annotations.SerializedName

data class PatientTypeApplyCouponResponse(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
) {
    override fun toString(): String {
        return "PatientTypeApplyCouponResponse(data=$data, message=$message, status=$status)"
    }
}
