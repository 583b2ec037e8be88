package com.peldevex.phlebo.network.request.payment.jusPay.createOrder

import com.google.gson.annotations.SerializedName

/**
 * A JusPay payment link asked for an order, in the order PayThroughLinkClickListener passes
 * them: amount, three values it leaves empty, the order id, the mobile number, one more empty
 * value and the source app ("phlebo"). The names of the empty ones are a guess.
 */
data class Attributes(
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("patient_id") var patientId: String? = null,
    @SerializedName("payment_method") var paymentMethod: String? = null,
    @SerializedName("txn_id") var txnId: String? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("source") var source: String? = null
)
