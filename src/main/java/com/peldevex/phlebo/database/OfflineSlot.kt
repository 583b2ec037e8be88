/*
 * Plain holder for a slot's date and time range, all optional.
 */
package com.peldevex.phlebo.database

data class OfflineSlot(

    var fromTime: String? = null,

    var toTime: String? = null,

    var slotDate: String? = null
)
