package com.peldevex.phlebo.network.response.payment

import com.google.gson.annotations.SerializedName

/**
 * What a payment gateway call answers: amount, order and transaction.
 */
data class PaymentData(
    @SerializedName("amount") var amount: Float? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("txn_id") var txnId: String? = null
)
