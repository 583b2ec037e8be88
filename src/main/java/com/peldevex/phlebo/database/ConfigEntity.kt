/*
 * Room row for one config entry; the composite key config_type plus config_value means a REPLACE
 * insert overwrites the label for an existing pair.
 */
package com.peldevex.phlebo.database

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "config_table", primaryKeys = ["config_type", "config_value"])
data class ConfigEntity(
    @ColumnInfo(name  = "config_type") val type: String,
    @ColumnInfo(name  = "config_value") val configValue: String,
    @ColumnInfo(name  = "config_label") val configLabel: String
)
