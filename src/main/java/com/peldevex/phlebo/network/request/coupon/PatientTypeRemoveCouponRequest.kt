/*
 * Wraps RemoveCouponAttributes so that Gson nests them under the JSON key "attributes".
 */
package com.peldevex.phlebo.network.request.coupon

import com.google.gson.annotations.SerializedName

data class PatientTypeRemoveCouponRequest(
	@SerializedName("attributes") val attributes: RemoveCouponAttributes? = null)
