package com.peldevex.phlebo.database

import a0.a.h
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CityDao {

    @Query("SELECT * from city_list")
    fun getCitiesList(): h<List<CityEntity>>

    @Query("SELECT * from city_list WHERE city_id = :cityId")
    fun getCity(cityId: Int): h<CityEntity>

    @Query("SELECT * from city_list WHERE state_id = :stateId")
    fun getCityList(stateId: Int): h<List<CityEntity>>

    /**
     * Substring match; % or _ inside queryStr also act as wildcards.
     */
    @Query("SELECT * from city_list WHERE state_id = :stateId AND (city_name like '%' || :queryStr || '%')")
    fun getQueryCityList(stateId: Int,queryStr: String): h<List<CityEntity>>

    /**
     * Replaces any row with the same city_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(city: CityEntity): Long
}
