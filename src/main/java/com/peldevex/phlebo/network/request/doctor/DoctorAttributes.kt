package com.peldevex.phlebo.network.request.doctor

import com.google.gson.annotations.SerializedName

/**
 * A doctor the phlebotomist adds.
 */
data class DoctorAttributes(
    @SerializedName("name") var name: String? = null,
    @SerializedName("reg_no") var regNo: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("locality") var locality: String? = null,
    @SerializedName("pincode") var pincode: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("sp_code") var spCode: String? = null,
    @SerializedName("hospital_name") var hospitalName: String? = null,
    @SerializedName("phone_number") var phoneNo: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("speciality") var speciality: String? = null
)
