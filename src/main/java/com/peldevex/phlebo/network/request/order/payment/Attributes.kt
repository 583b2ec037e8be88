/*
 * Carries a payment's ids, amounts and refund flag under snake_case JSON keys, with every amount
 * kept as a string rather than a number.
 */
package com.peldevex.phlebo.network.request.order.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset of
 * them set.
 */
data class Attributes(
    @SerializedName("total_amount")
    var totalAmount: String? = null,
    @SerializedName("patient_id")
    var patientId: String? = null,
    @SerializedName("paid_amount")
    var paidAmount: String? = null,
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("task_id")
    var taskId: String? = null,
    @SerializedName("pending_amount")
    var pendingAmount: String? = null,
    @SerializedName("is_refund")
    var isRefund: Boolean? = null,
    @SerializedName("refund_amount")
    var refundAmount: String? = null
)
