/*
 * Gson model for a discount block whose test codes and test info arrive as untyped JSON lists.
 */
package com.peldevex.phlebo.network.response.patient.change

import com.google.gson.annotations.SerializedName

data class DiscountInfo(
    @SerializedName("test_codes") val testCodes: List<Any?>? = null,
    @SerializedName("test_info") val testInfo: List<Any?>? = null
)
