/*
 * Groups the discount details, the order total and the per-test lines that Gson writes under the
 * attributes key of an other-discount request.
 */
package com.peldevex.phlebo.network.request.discount.otherDiscount

import com.google.gson.annotations.SerializedName

data class Attributes(

    @field:SerializedName("discount_info")
    var discountInfo: DiscountInfo? = null,

    @field:SerializedName("total_amount")
    var totalAmount: String? = null,

    @field:SerializedName("order_id")
    var orderId: String? = null,

    @field:SerializedName("test_info")
    var testList: List<TestInfo>? = null
)
