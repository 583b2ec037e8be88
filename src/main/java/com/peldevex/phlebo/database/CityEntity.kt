/*
 * Room row for one city keyed by city_id, carrying its state and optional pincode range. Every
 * field has a default of -1, null or an empty string, so the class can be built with no arguments.
 */
package com.peldevex.phlebo.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city_list")
data class CityEntity(
    @ColumnInfo(name  = "state_id") val stateId: Int = -1,
    @PrimaryKey @ColumnInfo(name  = "city_id") val cityId: Int = -1,
    val stateName: String = "",
    @ColumnInfo(name  = "city_name") val cityName: String = "",
    val active: Int = -1,

    @ColumnInfo(name  = "pincode_enabled") val pincodeEnabled: Int? = -1,
    @ColumnInfo(name  = "max_pincode") val maxPincode: Int? = null,
    @ColumnInfo(name  = "min_pincode") val minPincode: Int? = null

)
