package com.peldevex.phlebo.network.response.corporate.validation

import com.google.gson.annotations.SerializedName

/**
 * The validated employee's corporate account.
 */
data class ValidationData(
    @SerializedName("invoice_account") var inVoiceAccount: String? = null,
    @SerializedName("corporate_id") var corporateId: String? = null,
    @SerializedName("employee_id") var employeeId: String? = null
)
