/*
 * Holds the doctor details sent with an order, each a nullable string mapped by Gson to its JSON
 * key and defaulting to null, so any subset can be supplied.
 */
package com.peldevex.phlebo.network.request.order.create

import com.google.gson.annotations.SerializedName

data class DoctorInfo(
    @SerializedName("reg_number")
    val regNumber: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("specilization")
    val specilization: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("hospital")
    val hospital: String? = null,
    @SerializedName("ultra_code")
    val ultraCode: String? = null
)
