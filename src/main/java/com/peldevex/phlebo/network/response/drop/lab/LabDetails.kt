package com.peldevex.phlebo.network.response.drop.lab

import com.google.gson.annotations.SerializedName

/**
 * The lab: name, address, phone and position (as text).
 */
data class LabDetails(
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null
)
