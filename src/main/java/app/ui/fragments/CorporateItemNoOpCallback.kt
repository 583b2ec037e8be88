/*
 * Holds a click callback for corporate items that ignores the item.
 */
package app.ui.fragments

import com.peldevex.phlebo.network.response.corporate.CorporateItem

object CorporateItemNoOpCallback : (CorporateItem) -> Unit {
override fun invoke(corporateItem: CorporateItem) {

}

}
