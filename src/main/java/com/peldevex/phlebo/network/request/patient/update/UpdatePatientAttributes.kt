/*
 * Describes the body of a patient update as an object mapped by Gson. Each property carries the
 * snake_case JSON key it is written under, and nested Address, Age and PatientTypeInfo values
 * become nested JSON objects. Address has no import, so it comes from this same package.
 * UpdatePatientRequest wraps this object under the attributes key.
 */
package com.peldevex.phlebo.network.request.patient.update

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.patient.Age
import com.peldevex.phlebo.network.request.patient.PatientTypeInfo

/**
 * Every property is a nullable var that defaults to null, so a caller can build an empty instance
 * and set only the fields it changes. With Gson's default settings, fields left null are not
 * written to the JSON.
 */
data class UpdatePatientAttributes(
    @SerializedName("patient_id")
    var patientId: String? = null,

    @SerializedName("address")
    var address: Address? = null,

    @SerializedName("gender")
    var gender: Int? = null,

    @SerializedName("dont_know_dob")
    var dontKnowDob: Boolean? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("relation_type")
    var relationType: String? = null,

    @SerializedName("patient_type_info")
    var patientTypeInfo: PatientTypeInfo? = null,

    @SerializedName("middle_name")
    var middleName: String? = null,

    @SerializedName("patient_type")
    var patientType: Int? = null,

    @SerializedName("species_type")
    var speciesType: Int? = null,

    @SerializedName("dob")
    var dob: String? = null,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("salutation")
    var salutation: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("age")
    var age: Age? = null,

    @SerializedName("phone_code")
    var phoneCode: String? = null,

    @SerializedName("offline")
    var offline: Boolean? = null,

    @SerializedName("name")
    var name: String? = null
)
