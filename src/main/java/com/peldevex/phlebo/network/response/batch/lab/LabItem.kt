package com.peldevex.phlebo.network.response.batch.lab

import com.google.gson.annotations.SerializedName

/**
 * A lab of the phlebotomist's city.
 */
data class LabItem(
    @SerializedName("lab_code") var labCode: String? = null,
    @SerializedName("lab_name") var labName: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("city_id") var cityId: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("state_id") var stateId: String? = null
)
