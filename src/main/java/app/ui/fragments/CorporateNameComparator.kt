/*
 * Orders corporate items by name for sorting the corporate search results.
 */
package app.ui.fragments

import com.peldevex.phlebo.network.response.corporate.CorporateItem

class CorporateNameComparator : Comparator<CorporateItem> {

override fun compare(o1: CorporateItem, o2: CorporateItem): Int {
return compareValues(o1.name, o2.name)
}
}
