/*
 * Declares the queries on cached TestItem rows: inserts, lookups by item id, counts, and filtered
 * searches. Results come back as an RxJava Maybe, as a plain List that blocks the caller, or as a
 * paging DataSource.Factory.
 */
package com.peldevex.phlebo.database

import io.reactivex.Maybe
import com.peldevex.phlebo.network.response.tests.TestItem
import androidx.paging.DataSource
import androidx.sqlite.db.SimpleSQLiteQuery

interface TestDao {
    fun insertAll(testList: List<TestItem>): List<Long>

    fun getTestForTestIds(itemIds: List<String>): Maybe<List<TestItem>>

    fun getTestForTestId(itemId: String): Maybe<TestItem>

    fun getTestCount(isPackage: Int): Maybe<Int>

    fun getTests(isPackage: Int = 0): DataSource.Factory<Int, TestItem>

    /**
     * This overload takes a prebuilt SimpleSQLiteQuery, so callers compose the SQL text and its
     * arguments at runtime.
     */
    fun getTestForTestIds(simpleSQLiteQuery: SimpleSQLiteQuery): Maybe<List<TestItem>>

    fun getTestsFilters(isPackage: Int, gender: Int): Maybe<List<TestItem>>

    fun getTestsFilters(simpleSQLiteQuery: SimpleSQLiteQuery): Maybe<List<TestItem>>

    fun getPackagesByItemNameAsFilter(filter: String, limit: Int): List<TestItem>

    fun getPackages(isPackage: Int): List<TestItem>

    fun getTestsByItemNameAsFilter(isPackage: Int, filter: String): Maybe<List<TestItem>>

    fun getTestsFiltersPage(
        isPackage: Int,
        filter: String,
        gender: Int
    ): DataSource.Factory<Int, TestItem>

    /**
     * This also takes a SimpleSQLiteQuery, but it returns a paging factory rather than a single
     * Maybe emission.
     */
    fun getTestsFilter(simpleSQLiteQuery: SimpleSQLiteQuery): DataSource.Factory<Int, TestItem>

    fun getTests(isPackage: Int = 0, searchString: String = ""): DataSource.Factory<Int, TestItem>

    fun getCompleteTests(isPackage: Int = 0): Maybe<List<TestItem>>

    /**
     * isPackage defaults to 1 here, unlike getTests and getCompleteTests, where it defaults to 0.
     */
    fun getCompletePackages(isPackage: Int = 1): List<TestItem>

    fun insert(test: TestItem): Maybe<Long>
}
