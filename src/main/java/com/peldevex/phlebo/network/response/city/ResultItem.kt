/*
 * Gson model for one city record, carrying its name and alias, its state's name and id, the nested
 * pincode bounds, and the city and data area ids.
 */
package com.peldevex.phlebo.network.response.city

import com.google.gson.annotations.SerializedName

/**
 * The popular, active and pincode-enabled flags arrive as Int, not Boolean, so callers compare
 * them with numbers; each field is nullable on its own, so stateInfo can be null while stateId is
 * set.
 */
data class ResultItem(

    @field:SerializedName("city_name")
    val cityName: String? = null,

    @field:SerializedName("state_name")
    val stateName: String? = null,

    @field:SerializedName("is_popular")
    val isPopular: Int? = null,

    @field:SerializedName("state_info")
    val stateInfo: StateInfo? = null,

    @field:SerializedName("active")
    val active: Int? = null,

    @field:SerializedName("pincode_enabled")
    val pincodeEnabled: Int? = null,

    @field:SerializedName("state_id")
    val stateId: Int? = null,

    @field:SerializedName("data_area_id")
    val dataAreaId: String? = null,

    @field:SerializedName("city_name_alias")
    val cityNameAlias: String? = null,

    @field:SerializedName("city_id")
    val cityId: Int? = null
)
