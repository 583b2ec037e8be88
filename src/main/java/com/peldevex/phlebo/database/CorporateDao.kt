/*
 * Room DAO for the corporates table. It reads rows as CorporateItem either through a Maybe or
 * blocking, counts them and searches them by domain substring. It can also clear the table or
 * bulk-replace rows.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peldevex.phlebo.network.response.corporate.CorporateItem

@Dao
interface CorporateDao {
    @Query("select * from corporates")
    fun getCompleteList(): Maybe<List<CorporateItem>>

    /**
     * Non-Rx queries run synchronously on the calling thread, and by default Room refuses them on
     * the main thread.
     */
    @Query("select * from corporates")
    fun getComplete(): List<CorporateItem>

    @Query("select count(*) from corporates")
    fun getCompleteCount(): Maybe<Int>

    @Query("select * from corporates where domain like '%' || :queryString || '%'")
    fun getList(queryString: String): Maybe<List<CorporateItem>>

    /**
     * True when any domain contains the argument: "abc" builds %abc% and matches "xabcy.com".
     */
    @Query("select exists(select * from corporates where domain like '%' || :domain || '%')")
    fun isExists(domain: String): Boolean

    @Query("delete from corporates")
    fun clearTable()


    /**
     * Returns one row id per item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<CorporateItem>): List<Long>
}
