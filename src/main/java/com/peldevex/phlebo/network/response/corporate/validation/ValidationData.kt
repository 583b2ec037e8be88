package com.peldevex.phlebo.network.response.corporate.validation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The validated employee's corporate account, and how the validation was done (auth type with the
 * email or phone it went to, or the "documents" action). Parcelable: the OTP sheet gets it as its
 * "OtpExtra" argument.
 */
@Parcelize
data class ValidationData(
    @SerializedName("invoice_account") var inVoiceAccount: String? = null,
    @SerializedName("corporate_id") var corporateId: String? = null,
    @SerializedName("employee_id") var employeeId: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("auth_type") var authType: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("is_validated") var isValidated: Int? = null,
    @SerializedName("action") var action: String? = null
) : Parcelable
