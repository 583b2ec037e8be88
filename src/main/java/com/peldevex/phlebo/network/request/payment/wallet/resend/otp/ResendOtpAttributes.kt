/*
 * Carries nullable patient and order IDs, which Gson writes under the patient_id and order_id
 * keys.
 */
package com.peldevex.phlebo.network.request.payment.wallet.resend.otp

import com.google.gson.annotations.SerializedName

data class ResendOtpAttributes(
    @SerializedName("patient_id")
    val patientId: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null
)
