package com.peldevex.phlebo.network.response.doctor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A doctor. Parcelable: the doctor search hands the chosen one back in an Intent extra ("doctorInfo").
 */
@Parcelize
data class DoctorItem(
    @SerializedName("doctor_id") var doctorId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("speciality") var speciality: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("_id") var id: String? = null,
    @SerializedName("hospital_name") var hospitalName: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("locality") var locality: String? = null,
    @SerializedName("pincode") var pincode: String? = null,
    @SerializedName("reg_no") var regNo: String? = null
) : Parcelable
