package com.peldevex.phlebo.models

import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem

/**
 * Pairs an optional discount-group ResultItem with an optional discount type and employee id.
 */
data class OtherDiscountData(
        var resultItem: ResultItem? = null,
        var discountType: Int? = null,
        var empId: String? = null
)
