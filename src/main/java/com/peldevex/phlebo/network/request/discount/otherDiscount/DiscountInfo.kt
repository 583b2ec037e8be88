/*
 * Says who applies a discount and which one it is; @Transient marks the discountPercent backing
 * field transient, so Gson leaves it out of the JSON in both directions.
 */
package com.peldevex.phlebo.network.request.discount.otherDiscount

import com.google.gson.annotations.SerializedName

data class DiscountInfo(

    @field:SerializedName("employee_id")
    var employeeId: String? = null,

    @field:SerializedName("discount_type")
    var discountType: Int? = null,

    @field:SerializedName("discount_id")
    var discountId: Int? = null,

    // Not serialized; kept only for local use
    @Transient
    var discountPercent: String? = null

)
