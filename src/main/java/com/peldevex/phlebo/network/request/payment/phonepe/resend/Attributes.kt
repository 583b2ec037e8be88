/*
 * Holds the txn_id value that Gson serializes inside a resend request.
 */
package com.peldevex.phlebo.network.request.payment.phonepe.resend

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("txn_id") var txnId: String? = null
)
