/*
 * Carries patient_id and order_id, and Gson leaves out any left null by default.
 */
package com.peldevex.phlebo.network.request.payment.wallet.amount

import com.google.gson.annotations.SerializedName

data class WalletAttributes(
    @SerializedName("patient_id") var patientId: String? = null,
    @SerializedName("order_id") var orderId: String? = null
)
