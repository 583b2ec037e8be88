/*
 * Holds patient-type details that Gson turns into JSON, with each property bound to a snake_case
 * key by @SerializedName. Every field is nullable and defaults to null, so a caller sets only the
 * keys that apply, and Gson leaves null fields out unless serializeNulls is enabled.
 */
package com.peldevex.phlebo.network.request.patient

import com.peldevex.phlebo.network.request.patient.update.Documents
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys, such as inVoiceAccount for "invoice_account" and
 * lplRelation for "lpl_relation_type". Renaming a property leaves the JSON unchanged, but editing
 * an annotation string changes the key that is sent.
 */
data class PatientTypeInfo(
    @SerializedName("auth_type")
    var authType: String? = null,

    @SerializedName("belongs_to")
    var belongsTo: String? = null,

    @SerializedName("documents")
    var documents: Documents? = null,

    @SerializedName("auth_date")
    var authDate: String? = null,

    @SerializedName("corporate_auth_type")
    var corporateAuthType: String? = null,

    @SerializedName("corporate_auth_date")
    var corporateAuthDate: String? = null,

    @SerializedName("invoice_account")
    var inVoiceAccount: String? = null,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("ctl_coupon")
    var ctlCoupon: String? = null,

    @SerializedName("lpl_emp_id")
    var lplEmpId: String? = null,

    @SerializedName("lpl_relation_type")
    var lplRelation: String? = null
)
