/*
 * Holds a patient's details as a request body, with each Kotlin property mapped to a snake_case
 * JSON key through Gson's SerializedName. Every property is nullable and defaults to null, so a
 * caller can build an empty instance and set only the fields it knows; with Gson's default
 * settings, null fields are left out of the JSON.
 */
package com.peldevex.phlebo.network.request.patient

import com.google.gson.annotations.SerializedName

/**
 * As a data class with var properties, equals and hashCode cover all nineteen fields, so changing
 * one after storing the object in a hash-based collection changes its hash.
 */
data class Attributes(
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
{
    /**
     * Replaces the generated toString but keeps declaration order; a null field prints as "null",
     * and Address, PatientTypeInfo and Age print through their own toString.
     */
    override fun toString(): String {
        // A new constructor property must be added here by hand, since this override does not pick
        // it up the way the generated version would.
        return "Attributes(" +
                "patientId=$patientId" +
                ", address=$address" +
                ", gender=$gender" +
                ", dontKnowDob=$dontKnowDob" +
                ", lastName=$lastName" +
                ", relationType=$relationType" +
                ", patientTypeInfo=$patientTypeInfo" +
                ", middleName=$middleName" +
                ", patientType=$patientType" +
                ", speciesType=$speciesType" +
                ", dob=$dob" +
                ", phoneNumber=$phoneNumber" +
                ", salutation=$salutation" +
                ", firstName=$firstName" +
                ", email=$email" +
                ", age=$age" +
                ", phoneCode=$phoneCode" +
                ", offline=$offline" +
                ", name=$name" +
                ")"
    }
}
