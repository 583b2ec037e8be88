/*
 * Room access to the notification table, newest sourceId first, read either as a paging DataSource
 * factory or as one full list.
 */
package com.peldevex.phlebo.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.peldevex.phlebo.network.response.notifications.NotificationItem

import androidx.paging.DataSource

@Dao
interface NotificationDao {

    /**
     * Existing keys are skipped; their returned id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(list: List<NotificationItem>): List<Long>

    @Query("SELECT * from notification ORDER BY sourceId DESC")
    fun getPage() : DataSource.Factory<Int, NotificationItem>

    @Query("SELECT * from notification ORDER BY sourceId DESC")
    fun getList() : List<NotificationItem>
}
