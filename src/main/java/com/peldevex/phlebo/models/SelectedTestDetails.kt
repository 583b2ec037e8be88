/*
 * Carries one selected test's code, lab, pricing and discount figures; every field is mutable,
 * nullable and defaults to null.
 */
package com.peldevex.phlebo.models

data class SelectedTestDetails(
    var sequenceNo: Int? = null,
    var testCode: String? = null,
    var name: String? = null,
    var processingLab: String? = null,
    var priceType: String? = null,
    var supplementaryTestCount: Int? = null,
    var supplementaryParentTest: String? = null,
    var unitPrice: Int? = null,
    var couponItemDiscount: Int? = null,
    var orderDiscountPercentage: Int? = null,
    var netAmount: Int? = null
)
