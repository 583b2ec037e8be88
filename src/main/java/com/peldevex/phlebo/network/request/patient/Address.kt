/*
 * Gson-mapped address with eleven nullable fields, each defaulting to null so that a partly filled
 * address can be built with named arguments. Latitude and longitude are carried as strings, and
 * the hNo property maps to the JSON key h_no.
 */
package com.peldevex.phlebo.network.request.patient

import com.google.gson.annotations.SerializedName

data class Address (

	@SerializedName(value = "country") var country : String? = null,
	@SerializedName(value = "pincode") var pincode : Int? = null,
	@SerializedName(value = "address") var address : String? = null,
	@SerializedName(value = "city") var city : String? = null,
	@SerializedName(value = "street") var street : String? = null,
	@SerializedName(value = "latitude") var latitude : String? = null,
	@SerializedName(value = "h_no") var hNo : String? = null,
	@SerializedName(value = "locality") var locality : String? = null,
	@SerializedName(value = "state") var state : String? = null,
	@SerializedName(value = "longitude") var longitude : String? = null,
	@SerializedName(value = "landmark") var landmark : String? = null
)
