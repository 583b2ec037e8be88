/*
 * Holds a patient's postal address and coordinates as mutable, nullable properties that Gson maps
 * to snake_case JSON keys such as h_no. Every field defaults to null, so a partly filled address
 * can be built and then altered in place.
 */
package com.peldevex.phlebo.network.request.patient.update

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are strings, and pincode is the only Int field.
 */
data class Address(
    @SerializedName("h_no")
    var hNo: String? = null,
    @SerializedName("locality")
    var locality: String? = null,
    @SerializedName("society")
    var society: String? = null,
    @SerializedName("street")
    var street: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("pincode")
    var pincode: Int? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null
)
