/*
 * Holds a top-level reply whose data Gson parses into RemoveCouponData; each field stays null when
 * its key is absent, and status is an Int.
 */
package com.peldevex.phlebo.network.response.coupon

import com.google.gson.annotations.SerializedName

data class PatientTypeRemoveCouponResponse(
    @SerializedName("data") val data: RemoveCouponData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null
) {
    override fun toString(): String {
        return "PatientTypeRemoveCouponResponse(data=$data, message=$message, status=$status)"
    }
}
