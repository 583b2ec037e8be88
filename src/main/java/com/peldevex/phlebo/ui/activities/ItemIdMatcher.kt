package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.network.response.tests.TestItem
import java.util.function.Predicate

/**
 * Matches a [TestItem] by item id: against another [TestItem] for modes 0 and 1,
 * against an item id string for mode 2.
 */
class ItemIdMatcher(
        val mode: Int,
        val item: Any) :Predicate<Any> {

   override  fun test(matchAgainstTest:Any):Boolean
    {

   // Any argument that is not a TestItem throws ClassCastException.
   val testItem = matchAgainstTest as TestItem

    when (mode) {
            0, 1 -> return (item as TestItem).itemId == testItem.itemId
            2 -> return testItem.itemId == (item as String)
        }
        // Modes other than 0, 1 and 2 always throw.
        throw NullPointerException()
    }

}
