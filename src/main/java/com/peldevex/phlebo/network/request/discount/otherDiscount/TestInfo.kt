/*
 * One test in the test_info list of Attributes; the unit price and net amount are kept as strings,
 * so no numeric conversion happens in this class.
 */
package com.peldevex.phlebo.network.request.discount.otherDiscount

import com.google.gson.annotations.SerializedName

data class TestInfo(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("unit_price")
    val unitPrice: String? = null,

    @field:SerializedName("net_amount")
    val netAmount: String? = null,

    @field:SerializedName("test_code")
    val testCode: String? = null,

    @field:SerializedName("price_type")
    val priceType: String? = null

)
