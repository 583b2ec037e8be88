/*
 * Mutable record for one test or package; every field has a default, and only isSelected is
 * non-null.
 */
package com.peldevex.phlebo.models

data class TestOrPackage(
    var name: String? = "Test",
    var parametersCovered: Int? = 0,
    var suggestions: String? = "",
    var ticketNumber: String? = "",
    var price: Int? = 1000,
    var isSelected: Boolean = false
)
