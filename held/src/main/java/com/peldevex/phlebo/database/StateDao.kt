package com.peldevex.phlebo.database

import a0.a.h

interface StateDao {
    fun getStateList(): h<List<StateEntity>>

    /**
     * Returns a Long for the inserted state.
     */
    fun insert(stateEntity: StateEntity): Long
}
