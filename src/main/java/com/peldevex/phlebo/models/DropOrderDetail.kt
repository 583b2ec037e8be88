package com.peldevex.phlebo.models

/**
 * Holds a drop order's id, sample count, document count and price, each nullable.
 */
data class DropOrderDetail(var orderId: String? = null,
                           var noOfSamples: Int? = null,
                           var noOfDocs: Int? = null,
                           var price: Double? = null)
