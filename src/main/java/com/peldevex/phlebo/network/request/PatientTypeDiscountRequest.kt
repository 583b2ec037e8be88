/*
 * Nests PatientTypeAttributes under one "attributes" JSON key, null by default.
 */
package com.peldevex.phlebo.network.request

import com.google.gson.annotations.SerializedName

data class PatientTypeDiscountRequest(

        @SerializedName("attributes")
        val attributes: PatientTypeAttributes? = null

)
