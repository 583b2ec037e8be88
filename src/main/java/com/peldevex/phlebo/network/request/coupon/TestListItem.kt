/*
 * Describes one test in a coupon request, with Gson mapping each snake_case JSON key onto a
 * nullable property.
 */
package com.peldevex.phlebo.network.request.coupon

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; absent keys stay null,
 * except isSuppTest, an Int flag that defaults to 0.
 */
data class TestListItem(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("mrp")
    val mrp: String? = null,

    @field:SerializedName("is_radiology")
    val isRadiology: Boolean? = null,

    @field:SerializedName("is_discount")
    val isDiscount: Boolean? = null,

    @field:SerializedName("price_type")
    val priceType: String? = null,

    @field:SerializedName("is_supplementary_test")
    val isSuppTest: Int? = 0,

    @field:SerializedName("is_dcp_free_test")
    var isDcpTest: Boolean? = null
    )
