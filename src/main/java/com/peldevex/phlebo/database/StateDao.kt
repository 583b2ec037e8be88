/*
 * Lists stored states as a Maybe and inserts one state, returning a Long.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe

interface StateDao {
    fun getStateList(): Maybe<List<StateEntity>>

    fun insert(stateEntity: StateEntity): Long
}
