/*
 * Holds the txn_id value that Gson serializes inside a verify request.
 */
package com.peldevex.phlebo.network.request.payment.phonepe.verify

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("txn_id") var txnId: String? = null
)
