/*
 * Gives the top-level order summary payload, with each JSON key mapped to a nullable list that is
 * null when the key is missing. @field: puts each annotation on the backing field, which is what
 * Gson reads.
 */
package com.peldevex.phlebo.network.response.orderSummary

import com.google.gson.annotations.SerializedName

data class Data(

        @field:SerializedName("order_test_info")
        val orderTestInfo: List<OrderTestInfoItem>? = null,

        @field:SerializedName("patient_info")
        val patientInfo: List<PatientInfoItem>? = null,

        @field:SerializedName("payment_info")
        val paymentInfo: List<PaymentInfoItem>? = null,

        @field:SerializedName("order_info")
        val orderInfo: List<OrderInfoItem>? = null,

        @field:SerializedName("task_info")
        val taskDetails: List<TaskDetailsItem>? = null
)
