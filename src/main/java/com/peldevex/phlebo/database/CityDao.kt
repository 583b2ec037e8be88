/*
 * Room DAO for cached cities that reads them as RxJava Maybe queries by id, by state or by name,
 * and writes one city at a time.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CityDao {

    @Query("SELECT * from city_list")
    fun getCitiesList(): Maybe<List<CityEntity>>

    /**
     * The Maybe completes empty when no city has that id.
     */
    @Query("SELECT * from city_list WHERE city_id = :cityId")
    fun getCity(cityId: Int): Maybe<CityEntity>

    @Query("SELECT * from city_list WHERE state_id = :stateId")
    fun getCityList(stateId: Int): Maybe<List<CityEntity>>

    /**
     * Substring match on city_name within one state: queryStr "pur" becomes the pattern %pur%,
     * which SQLite LIKE matches without regard to ASCII case.
     */
    @Query("SELECT * from city_list WHERE state_id = :stateId AND (city_name like '%' || :queryStr || '%')")
    fun getQueryCityList(stateId: Int,queryStr: String): Maybe<List<CityEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(city: CityEntity): Long
}
