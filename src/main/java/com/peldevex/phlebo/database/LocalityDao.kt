/*
 * Room access to the localities table: full or substring-filtered lists, all sorted by state, then
 * city, then locality, plus single inserts and a full wipe.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface LocalityDao {

    @Query("SELECT * from localities ORDER BY stateName ASC, cityName ASC, localityName ASC")
    fun getCompleteLocalityList(): Maybe<List<LocalityEntity>>

    /**
     * A row matches when queryStr appears anywhere inside its locality, city or state name.
     */
    @Query("SELECT * from localities WHERE localityName like '%' || :queryStr || '%' OR cityName like '%' || :queryStr || '%' OR stateName like '%' || :queryStr || '%' ORDER BY stateName ASC, cityName ASC, localityName ASC")
    fun getFilteredLocalityList(queryStr: String): Maybe<List<LocalityEntity>>

    /**
     * Unlike the filtered list, each of the three substrings must match its own column at the same
     * time.
     */
    @Query("SELECT * from localities WHERE localityName like '%' || :localityName || '%' AND cityName like '%' || :localityCity || '%' AND stateName like '%' || :localityState|| '%' ORDER BY stateName ASC, cityName ASC, localityName ASC")
    fun getQueriedLocality(localityName:String, localityCity:String, localityState:String): Maybe<List<LocalityEntity>>

    @Insert(onConflict = REPLACE)
    fun insert(localityEntity: LocalityEntity): Long

    @Query("DELETE from localities")
    fun removeAllLocalities()
}
