/*
 * Holds a performance value and an optional percentage, both untyped and nullable.
 */
package com.peldevex.phlebo.models

data class PhleboPerformanceModel(val value: Any?, val percentage: Any? = null)
