package com.peldevex.phlebo.network.response.locality.localityList

import com.google.gson.annotations.SerializedName

/**
 * A locality with its city, state and position.
 */
data class LocalityItem(
    @SerializedName("city_name") var cityName: String? = null,
    @SerializedName("state_name") var stateName: String? = null,
    @SerializedName("locality_name") var localityName: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null
)
