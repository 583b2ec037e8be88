/*
 * Room DAO over config_table, whose rows are keyed by type and value, with RxJava Maybe lookups
 * and a replacing insert.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConfigDAO {
    /**
     * Despite its name, configLabel is compared with config_value, so this finds the row whose
     * value equals it.
     */
    @Query("SELECT * from config_table WHERE config_type = :type AND config_value = :configLabel")
    fun getConfigForLabel(type: String, configLabel: String): Maybe<ConfigEntity>

    /**
     * Both getConfigForType overloads compare configValue with the config_label column, which is
     * the reverse of getConfigForLabel.
     */
    @Query("SELECT * from config_table WHERE config_type = :type AND config_label = :configValue")
    fun getConfigForType(type: String, configValue: String): Maybe<ConfigEntity>

    @Query("SELECT * from config_table WHERE config_type = :type AND config_label = :configValue")
    fun getConfigForType(type: String, configValue: Int): Maybe<ConfigEntity>

    /**
     * Returns every entry of one type; the other queries narrow this further by value or label.
     */
    @Query("SELECT * from config_table WHERE config_type = :type")
    fun getConfigListForType(type : String): Maybe<List<ConfigEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(configEntity: ConfigEntity): Long
}
