/*
 * Holds the order record nested under the create-order reply's data key. Gson fills each field
 * from the snake_case JSON key named in its annotation. Every field is nullable with a null
 * default, so a missing key leaves null rather than failing the parse.
 */
package com.peldevex.phlebo.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * The amount fields and status codes are plain Int values with no unit attached. Documents and
 * order_test_id are lists of Any, so Gson yields whatever generic objects match the JSON.
 * InvoiceAccount is the one var, changeable after parsing.
 */
data class Data(
    @SerializedName("is_cash_on_collection")
    val isCashOnCollection: Boolean? = null,
    @SerializedName("documents")
    val documents: List<Any>? = null,
    @SerializedName("payment_status")
    val paymentStatus: Int? = null,
    @SerializedName("actual_amount")
    val actualAmount: Int? = null,
    @SerializedName("order_test_id")
    val orderTestId: List<Any>? = null,
    @SerializedName("amount_after_discount")
    val amountAfterDiscount: Int? = null,
    @SerializedName("offline")
    val offline: Boolean? = null,
    @SerializedName("created_date_time")
    val createdDateTime: String? = null,
    @SerializedName("patient_id")
    val patientId: String? = null,
    @SerializedName("order_unique_id")
    val orderUniqueId: String? = null,

    @SerializedName("__v")
    val V: Int? = null,

    @SerializedName("modified_date_time")
    val modifiedDateTime: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("invoice_account")
    var invoiceAccount: String? = null,

)
