package com.peldevex.phlebo.network.response.login.loginMobile

import com.google.gson.annotations.SerializedName

/**
 * The logged-in phlebotomist: tokens, name, city, state, data area, type, own id and supervisor's id.
 */
data class Data(
    @SerializedName("token") var token: String? = null,
    @SerializedName("refreshToken") var refreshToken: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("cityId") var cityId: Int? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("stateId") var stateId: Int? = null,
    @SerializedName("stateName") var stateName: String? = null,
    @SerializedName("dataAreaId") var dataAreaId: String? = null,
    @SerializedName("phleboType") var phleboType: String? = null,
    @SerializedName("phleboId") var phleboId: String? = null,
    @SerializedName("supervisorId") var supervisorId: String? = null
)
