/*
 * Room access to the discount_group table, where inserts overwrite rows on key conflict and reads
 * come back as RxJava Maybe.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem

@Dao
interface DiscountGroupDao {

    @Query("SELECT * from discount_group")
    fun getDiscountList(): Maybe<List<ResultItem>>

    @Insert(onConflict = REPLACE)
    fun insert(resultItem: ResultItem): Long

    @Insert(onConflict = REPLACE)
    fun insertAll(resultItemList: List<ResultItem>): List<Long>

    /**
     * Maybe completes without a value when no row matches sourceID.
     */
    @Query("SELECT * from discount_group WHERE sourceID =:id")
    fun getResultItem(id: Int): Maybe<ResultItem>

}
