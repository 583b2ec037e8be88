package com.peldevex.phlebo.network.response.locality

import com.google.gson.annotations.SerializedName

/**
 * A part of an address.
 */
data class AddressComponentsItem(
    @SerializedName("long_name") var longName: String? = null,
    @SerializedName("short_name") var shortName: String? = null,
    @SerializedName("types") var types: List<String>? = null
)
