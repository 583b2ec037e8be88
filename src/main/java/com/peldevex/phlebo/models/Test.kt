/*
 * A test entry with its price and a selection flag, unselected by default.
 */
package com.peldevex.phlebo.models

data class Test(
    var name: String,
    var quantity: String,
    var price: Int,
    var isSelected: Boolean = false
)
