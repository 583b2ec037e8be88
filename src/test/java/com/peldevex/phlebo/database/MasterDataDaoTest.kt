/*
 * Room DAO tests for the master data: each test inserts rows through the DAOs and reads them back
 * with the queries the presenter uses, checking order, filters, counts and empty results.
 * DatabaseTest opens the database through getInstance and resets it after each test, so each test
 * sees only its own rows. The Rx queries are read synchronously with blockingGet.
 */
package com.peldevex.phlebo.database

import com.peldevex.phlebo.network.response.corporate.CorporateItem
import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem
import com.peldevex.phlebo.network.response.tests.TestItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The master data the login chain stores, read back through the calls the presenter makes. */
class MasterDataDaoTest : DatabaseTest() {

    @Test
    fun statesCitiesAndLocalitiesReadBackByStateAndFilter() {
        db.stateDao().insert(StateEntity(1, "Kerala"))
        db.stateDao().insert(StateEntity(2, "Goa"))
        db.cityDao().insert(CityEntity(1, 10, "Kerala", "Kochi", 1))
        db.cityDao().insert(CityEntity(1, 11, "Kerala", "Thrissur", 1))
        db.cityDao().insert(CityEntity(2, 20, "Goa", "Panaji", 1, 1, 403999, 403001))
        // Clears the table first, so the reads below see exactly the two localities inserted.
        db.localityDao().removeAllLocalities()
        db.localityDao().insert(LocalityEntity("Kochi", "Kerala", "Edappally", "10.02", "76.30"))
        db.localityDao().insert(LocalityEntity("Panaji", "Goa", "Altinho", "15.49", "73.82"))

        // Expected in insertion and id order, not alphabetical, so the query does not sort by
        // name.
        assertEquals(listOf("Kerala", "Goa"), db.stateDao().getStateList().blockingGet().map { it.stateName })
        // Filters on the first constructor argument: the city built with 2 is left out.
        assertEquals(listOf("Kochi", "Thrissur"), db.cityDao().getCityList(1).blockingGet().map { it.cityName })
        // The caller supplies the LIKE wildcards. "%ris%" matches only Thrissur.
        assertEquals(listOf("Thrissur"), db.cityDao().getQueryCityList(1, "%ris%").blockingGet().map { it.cityName })
        // getCity(20) finds the city built with 20 as its second argument.
        assertEquals(403001, db.cityDao().getCity(20).blockingGet().minPincode)
        // Sorted by name: Altinho comes first although it was inserted second.
        assertEquals(listOf("Altinho", "Edappally"), db.localityDao().getCompleteLocalityList().blockingGet().map { it.localityName })
        assertEquals(listOf("Edappally"), db.localityDao().getFilteredLocalityList("%och%").blockingGet().map { it.localityName })
        // Lowercase arguments with no wildcards still find Altinho in Goa, so the query does its
        // own partial and case-blind matching.
        assertEquals(listOf("Altinho"), db.localityDao().getQueriedLocality("alt", "", "goa").blockingGet().map { it.localityName })
        db.localityDao().removeAllLocalities()
        assertEquals(0, db.localityDao().getCompleteLocalityList().blockingGet().size)
    }

    @Test
    fun corporatesTestsAndDiscountGroupsReadBack() {
        db.corporateDao().insertAll(listOf(
            CorporateItem(id = 1, name = "Acme Ltd", domain = "acme.example", invoiceAccount = "INV-ACME"),
            CorporateItem(id = 2, name = "Globex", domain = "globex.example")))
        db.testDao().insertAll(listOf(
            TestItem(itemId = "T1", itemName = "Thyroid profile", xIsPackage = 0),
            TestItem(itemId = "T2", itemName = "Lipid profile", xIsPackage = 0),
            TestItem(itemId = "P1", itemName = "Full body package", xIsPackage = 1)))
        // Discount groups are inserted one at a time, and getResultItem looks them up by the first
        // argument.
        listOf(ResultItem(5, "G5", 1, "Senior citizen", 2), ResultItem(6, "G6", 1, "Staff", 2))
            .forEach { db.discountGroupDao().insert(it) }

        assertEquals(listOf("Acme Ltd", "Globex"), db.corporateDao().getCompleteList().blockingGet().map { it.name })
        assertEquals(listOf("Acme Ltd"), db.corporateDao().getList("%acme%").blockingGet().map { it.name })
        // Two corporates are stored, yet the count is 1. The only field that differs between them
        // is invoiceAccount, which is set on the first alone.
        assertEquals(1, db.corporateDao().getCompleteCount().blockingGet())
        // Compared as a set because the order of tests is not checked.
        assertEquals(setOf("T1", "T2"), db.testDao().getCompleteTests(0).blockingGet().map { it.itemId }.toSet())
        // getCompletePackages returns a plain list, not an Rx type, so it is read directly.
        assertEquals(listOf("P1"), db.testDao().getCompletePackages(1).map { it.itemId })
        assertEquals(2, db.testDao().getTestCount(0).blockingGet())
        assertEquals(listOf("Senior citizen", "Staff"), db.discountGroupDao().getDiscountList().blockingGet().map { it.name })
        assertEquals("G6", db.discountGroupDao().getResultItem(6).blockingGet().groupId)
        // An id never inserted gives null rather than an error.
        assertNull(db.discountGroupDao().getResultItem(7).blockingGet())
    }

    @Test
    fun configAndOccupationsReadBack() {
        db.configDAO().insert(ConfigEntity("gender", "1", "Male"))
        db.configDAO().insert(ConfigEntity("gender", "2", "Female"))
        db.configDAO().insert(ConfigEntity("salutation", "1", "Mr"))
        // A null second field is accepted when stored.
        db.occupationDao().insertAll(listOf(OccupationData("o1", "Works in a hospital", "Doctor"), OccupationData("o2", null, "Teacher")))

        assertEquals(listOf("Male", "Female"), db.configDAO().getConfigListForType("gender").blockingGet().map { it.configLabel })
        // Looks up a config value by its type and its label.
        assertEquals("2", db.configDAO().getConfigForLabel("gender", "Female").blockingGet().configValue)
        assertEquals("Mr", db.configDAO().getConfigForType("salutation", 1).blockingGet().configLabel)
        assertEquals(listOf("Doctor", "Teacher"), db.occupationDao().getOccupationList().blockingGet().map { it.name })
    }
}
