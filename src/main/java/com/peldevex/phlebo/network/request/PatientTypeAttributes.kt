/*
 * Gson-mapped patient-type fields; each JSON key comes from its SerializedName annotation, not the
 * Kotlin name, so mixed camelCase and snake_case properties still produce the listed snake_case
 * keys.
 */
package com.peldevex.phlebo.network.request

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars defaulting to null, so an empty instance can be built and
 * filled field by field.
 */
data class PatientTypeAttributes(
        @SerializedName("patient_type")
        var patientType: Int? = null,

        @SerializedName("age")
        var age: Int? = null,

        @SerializedName("auth_type")
        var auth_type: String? = null,

        @SerializedName("phone_code")
        var phoneCode: String? = null,

        @SerializedName("phone_number")
        var phone_number: String? = null,

        @SerializedName("invoice_account")
        var invoice_account: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("coupon")
        var coupon: String? = null,

        @SerializedName("lpl_emp_id")
        var lpl_emp_id: String? = null,

        @SerializedName("emp_id")
        var emp_id: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("relation_type")
        var relationType: String? = null
)
