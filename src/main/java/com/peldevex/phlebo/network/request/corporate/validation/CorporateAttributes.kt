/*
 * Gson request fields for a corporate validation call; each maps to a snake_case JSON key and
 * defaults to null.
 */
package com.peldevex.phlebo.network.request.corporate.validation

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null properties are left out of the JSON, so only the fields a
 * caller sets are sent.
 */
data class CorporateAttributes (@SerializedName("auth_value") val authValue:String? = null,
                                @SerializedName("auth_type") val authType:String? = null,
                                @SerializedName("phone_code") val phoneCode:String? = null,
                                @SerializedName("phone_number") val phoneNumber:String? = null,
                                @SerializedName("email") val email:String? = null,
                                @SerializedName("data_area_id") val dataAreaId:String? = null)
