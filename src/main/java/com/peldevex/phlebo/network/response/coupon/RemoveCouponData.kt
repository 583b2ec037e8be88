/*
 * Its data field is again RemoveCouponData, so Gson reads nested levels recursively; status is a
 * Boolean, unlike the Int in PatientTypeRemoveCouponResponse.
 */
package com.peldevex.phlebo.network.response.coupon

import com.google.gson.annotations.SerializedName

data class RemoveCouponData(
    @SerializedName("data") val data: RemoveCouponData? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Boolean? = null,
) {
    override fun toString(): String {
        return "RemoveCouponData(data=$data, message=$message, status=$status)"
    }
}
