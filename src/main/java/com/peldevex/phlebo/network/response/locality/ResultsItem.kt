package com.peldevex.phlebo.network.response.locality

import com.google.gson.annotations.SerializedName

/**
 * A geocoder result.
 */
data class ResultsItem(
    @SerializedName("address_components") var addressComponents: List<AddressComponentsItem>? = null,
    @SerializedName("formatted_address") var formattedAddress: String? = null,
    @SerializedName("geometry") var geometry: Geometry? = null
)
