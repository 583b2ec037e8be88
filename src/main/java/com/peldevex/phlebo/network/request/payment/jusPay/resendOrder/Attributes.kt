package com.peldevex.phlebo.network.request.payment.jusPay.resendOrder

import com.google.gson.annotations.SerializedName

/**
 * The JusPay link to send again.
 */
data class Attributes(
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("patient_id") var patientId: String? = null,
    @SerializedName("payment_method") var paymentMethod: Int? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("txn_id") var txnId: String? = null
)
