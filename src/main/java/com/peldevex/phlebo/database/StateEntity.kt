/*
 * Pairs a state's numeric id with its name, with data-class equality over both fields.
 */
package com.peldevex.phlebo.database

data class StateEntity(
    var stateId: Int,
    var stateName: String
)
