package com.peldevex.phlebo.network.response.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The logged-in phlebo's profile. */
@Parcelize
data class UserData(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("employment_type") val employmentType: String? = null,
    @SerializedName("age") val age: String? = null,
    @SerializedName("phlebo_rating") val phleboRating: Float? = null,
    @SerializedName("address") val address: List<Address?>? = null
) : Parcelable {
    /** One of the phlebo's addresses; isStartLocation 1 marks where the day starts. */
    @Parcelize
    data class Address(
        @SerializedName("address") val address: String? = null,
        @SerializedName("phlebo_locality") val phleboLocality: String? = null,
        @SerializedName("is_start_location") val isStartLocation: Int? = null
    ) : Parcelable
}
