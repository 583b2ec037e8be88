/*
 * Gives the same order payload with only three sections, where patient_info is parsed as a single
 * object rather than a list.
 */
package com.peldevex.phlebo.network.response.orderSummary

import com.google.gson.annotations.SerializedName

class DataLabNumber constructor(

    @field:SerializedName("order_test_info")
    val orderTestInfo: List<OrderTestInfoItem>? = null,

    @field:SerializedName("patient_info")
    val patientInfo: PatientInfoItem? = null,

    @field:SerializedName("order_info")
    val orderInfo: List<OrderInfoItem>? = null
)
