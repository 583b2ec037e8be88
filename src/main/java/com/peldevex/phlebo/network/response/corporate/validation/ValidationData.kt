package com.peldevex.phlebo.network.response.corporate.validation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The validated employee's corporate account. Parcelable: the OTP dialog receives it in its
 * arguments ("OtpExtra") with the auth type and the phone number or email the code went to;
 * action names what the corporate dialog asks for next (e.g. "documents").
 */
@Parcelize
data class ValidationData(
    @SerializedName("invoice_account") var inVoiceAccount: String? = null,
    @SerializedName("corporate_id") var corporateId: String? = null,
    @SerializedName("employee_id") var employeeId: String? = null,
    @SerializedName("auth_type") var authType: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("action") var action: String? = null
) : Parcelable
