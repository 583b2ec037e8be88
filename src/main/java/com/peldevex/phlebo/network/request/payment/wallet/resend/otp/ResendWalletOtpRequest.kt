/*
 * Wraps ResendOtpAttributes so Gson nests both IDs under an attributes key.
 */
package com.peldevex.phlebo.network.request.payment.wallet.resend.otp

import com.google.gson.annotations.SerializedName

data class ResendWalletOtpRequest(
    @SerializedName("attributes")
    val attributes: ResendOtpAttributes? = null
)
