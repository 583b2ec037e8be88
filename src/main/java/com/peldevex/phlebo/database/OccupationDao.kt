/*
 * Room access to the occupations table: batch inserts that skip existing ids, and a list read
 * ordered by id descending.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OccupationDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(list: List<OccupationData>) : List<Long>

    @Query("SELECT * from occupations ORDER BY id DESC")
    fun getOccupationList() : Maybe<List<OccupationData>>
}
