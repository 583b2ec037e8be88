/*
 * Room row for one locality, keyed by its latitude and longitude strings together, so rows at
 * identical coordinates collide.
 */
package com.peldevex.phlebo.database

import androidx.room.Entity

@Entity(
    tableName = "localities", primaryKeys = ["latitude", "longitude"]
)
data class LocalityEntity(
    val cityName: String = "",
    val stateName: String = "",
    val localityName: String = "",
    val latitude: String = "",
    val longitude: String = ""
)
