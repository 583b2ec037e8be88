/*
 * Gson model of invoice state: whether it was generated and sent by SMS or email, plus its
 * creation time.
 */
package com.peldevex.phlebo.network.response.patient.change

import com.google.gson.annotations.SerializedName

/**
 * The creation time stays the raw JSON string and is not parsed here.
 */
data class Invoice(
    @SerializedName("is_generated") val isGenerated: Boolean? = null,
    @SerializedName("is_sms_send") val isSmsSend: Boolean? = null,
    @SerializedName("is_email_send") val isEmailSend: Boolean? = null,
    @SerializedName("created_date_time") val createdDateTime: String? = null
)
