package com.peldevex.phlebo.database

import a0.a.h
import com.peldevex.phlebo.network.response.tests.TestItem
import z.u.e
import z.y.a.a

interface TestDao {
    /**
     * The defaults below pair isPackage 0 with tests and 1 with packages.
     */
    fun insertAll(testList: List<TestItem>): List<Long>

    fun getTestForTestIds(itemIds: List<String>): h<List<TestItem>>

    fun getTestForTestId(itemId: String): h<TestItem>

    fun getTestCount(isPackage: Int): h<Int>

    fun getTests(isPackage: Int = 0): e.b<Int, TestItem>

    fun getTestForTestIds(simpleSQLiteQuery: a): h<List<TestItem>>

    fun getTestsFilters(isPackage: Int, gender: Int): h<List<TestItem>>

    fun getTestsFilters(simpleSQLiteQuery: a): h<List<TestItem>>

    fun getPackagesByItemNameAsFilter(filter: String, limit: Int): List<TestItem>

    fun getPackages(isPackage: Int): List<TestItem>

    fun getTestsByItemNameAsFilter(isPackage: Int, filter: String): h<List<TestItem>>

    fun getTestsFiltersPage(
        isPackage: Int,
        filter: String,
        gender: Int
    ): e.b<Int, TestItem>

    fun getTestsFilter(simpleSQLiteQuery: a): e.b<Int, TestItem>

    /**
     * With both overloads defaulting isPackage, a call to getTests() with no arguments picks the
     * one-parameter version, because Kotlin prefers the candidate leaving fewer defaults unfilled.
     */
    fun getTests(isPackage: Int = 0, searchString: String = ""): e.b<Int, TestItem>

    fun getCompleteTests(isPackage: Int = 0): h<List<TestItem>>

    fun getCompletePackages(isPackage: Int = 1): List<TestItem>

    fun insert(test: TestItem): h<Long>
}
