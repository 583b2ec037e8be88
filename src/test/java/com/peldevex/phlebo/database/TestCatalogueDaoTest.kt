/*
 * Checks the raw SQL that filters and searches the test catalogue, run through the DAO's paged
 * query. Before each test five items are stored: four tests and one package (P1), with different
 * sex, sexAgeAction and displayOrder values, so each clause of a query rules out at least one row.
 * page() wraps the SQL in a SimpleSQLiteQuery, creates the paging data source and loads its first
 * rows. It returns their item ids in the order the query gives.
 */
package com.peldevex.phlebo.database

import androidx.room.paging.LimitOffsetDataSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.peldevex.phlebo.network.response.tests.TestItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The test catalogue's search and filter queries, built the way TestItemViewModel builds them. */
class TestCatalogueDaoTest : DatabaseTest() {

    @Before
    fun storeCatalogue() {
        db.testDao().insertAll(listOf(
            TestItem(itemId = "T1", itemName = "Thyroid profile", xIsPackage = 0, sex = 2, sexAgeAction = 0, displayOrder = "3"),
            TestItem(itemId = "T2", itemName = "PSA", xIsPackage = 0, sex = 1, sexAgeAction = 1, displayOrder = "2"),
            TestItem(itemId = "T3", itemName = "Pap smear", xIsPackage = 0, sex = 0, sexAgeAction = 1, displayOrder = "1"),
            TestItem(itemId = "T4", itemName = "Blocked test", xIsPackage = 0, sex = 2, sexAgeAction = 2, displayOrder = "5"),
            TestItem(itemId = "P1", itemName = "Thyroid package", xIsPackage = 1, sex = 2, sexAgeAction = 0, displayOrder = "4")))
    }

    private fun page(sql: String): List<String> {
        // The factory's data source is cast to LimitOffsetDataSource so loadRange can read rows
        // synchronously without building a PagedList.
        val source = db.testDao().getTestsFilter(SimpleSQLiteQuery(sql)).create() as LimitOffsetDataSource<TestItem>
        // Start 0 and count 20 cover all five stored items.
        return source.loadRange(0, 20).map { it.itemId }
    }

    @Test
    fun filterListsTheGendersTestsOnlyByDisplayOrder() {
        val male = 1
        // Worked through the seed: xIsPackage 0 drops P1, sexAgeAction in (1, 0) drops T4 (2), and
        // sex in (1, 2) drops T3 (sex 0). T1 ("3") and T2 ("2") remain, and DESC orders them T1,
        // T2.
        val sql = "SELECT * FROM TestItem WHERE xIsPackage is 0 AND sexAgeAction in (1 , 0) AND sex in ($male, 2) ORDER BY displayOrder DESC"
        assertEquals(listOf("T1", "T2"), page(sql))
        // With packages instead of tests, only P1 passes all three clauses.
        assertEquals(listOf("P1"), page(sql.replace("xIsPackage is 0", "xIsPackage is 1")))
    }

    @Test
    fun searchMatchesIdOrNameAndLookupsFindItems() {
        // AND binds tighter than OR, so the itemName match stands on its own beside the other
        // clauses; T3 is found through its name "Pap smear".
        val sql = "SELECT * FROM TestItem WHERE xIsPackage is 0 AND sexAgeAction in (1 , 0) AND itemId like '%smear%' OR itemName like '%smear%' ORDER BY displayOrder DESC"
        assertEquals(listOf("T3"), page(sql))
        // Only T1 comes back, although the package P1's name also contains "Thyroid".
        assertEquals(listOf("T1"), db.testDao().getTestsByItemNameAsFilter(0, "%thyroid%").blockingGet().map { it.itemId })
        assertEquals(listOf("Thyroid package"), db.testDao().getPackagesByItemNameAsFilter("%package%", 10).map { it.itemName })
        // The unknown id "nope" simply yields no row; a set is compared because the query's row
        // order is not asserted.
        assertEquals(setOf("T2", "P1"), db.testDao().getTestForTestIds(listOf("T2", "P1", "nope")).blockingGet().map { it.itemId }.toSet())
        assertEquals("PSA", db.testDao().getTestForTestId("T2").blockingGet().itemName)
    }
}
