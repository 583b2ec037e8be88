/*
 * Shows a filterable list of corporate items. onCreate reads franchise data from the arguments.
 * onViewCreated asks the presenter to load every corporate and adds a text watcher that reloads
 * results as the filter changes. It then gives the adapter the click callback, the current items
 * and the franchise data. Each successful response lands in onSuccess, which sorts by name and
 * refreshes the adapter or shows the empty message.
 */
package app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.adapter.CorporateAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.corporate.CorporateItem
import com.peldevex.phlebo.network.response.franchisee.FranchiseeData
import kotlinx.android.synthetic.main.fragment_corporate_search.*
import app.network.callback.loadCorporates

class CorporateSearchFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {
var adapter: CorporateAdapter = CorporateAdapter()
var corporateItems : List<CorporateItem> = listOf()
@JvmField
var onItemSelected: (corporateItem: CorporateItem) -> Unit = CorporateItemNoOpCallback
var franchiseeData : FranchiseeData? = null

 override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
dismissProgress()
  when (apiRequestCode) {
 else -> {
        // Every request code is handled as a corporate list. The cast checks only that the
        // response is a List, not the type of its elements.
        val corporateList = responseObject as List<CorporateItem>
        Log.v(CorporateSearchFragment::class.java.simpleName, corporateList.size.toString())
        // On an empty result only the visibility changes, so the adapter keeps its previous items
        // behind the hidden list.
        if (corporateList.isEmpty()) {
 tvEmptyMessage.visibility = View.VISIBLE
 rvFilterList.visibility = View.INVISIBLE
 } else {
 tvEmptyMessage.visibility = View.GONE
 rvFilterList.visibility = View.VISIBLE
 // The sorted copy is kept in corporateItems so that a recreated view hands the last result to the
 // adapter in onViewCreated.
 corporateItems = corporateList.sortedWith(CorporateNameComparator())
 (adapter).corporateItems = corporateItems
 adapter.notifyDataSetChanged()}}}
}

override fun onError(message: ErrorResponse) {
 // Errors only close the progress indicator, and the list keeps whatever it showed before.
 dismissProgress()
}

override fun createPresenter() : Presenter<ResponseListener> {
 return  PhleboPresenter(this, requireContext())
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
 super.onViewCreated(view, savedInstanceState)
 (presenter as PhleboPresenter).loadCorporates()
 edtFilterCorporate.addTextChangedListener(object : TextWatcher {
 override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

}

 override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

}

 override fun afterTextChanged(s: Editable?) {
            // Lengths one and two send no request. For example, typing "ab" after clearing the
            // field still shows the full list.
            val mSearchKey = edtFilterCorporate.text.toString()
            // Search from three characters on, reload the full list when cleared
            if (mSearchKey.length >= 3) {
 (presenter as PhleboPresenter).loadCorporates(mSearchKey)
} else if (mSearchKey.isEmpty()) {
 (presenter as PhleboPresenter).loadCorporates()
}
}
})

adapter.onItemClick = onItemSelected
          adapter.corporateItems = corporateItems
          adapter.franchiseeData = franchiseeData
   rvFilterList.adapter = adapter
}

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
// Stays null when the fragment has no arguments or none under this key.
franchiseeData = arguments?.getParcelable("franchiseData")
}

override fun onCreateView(
inflater: LayoutInflater, container: ViewGroup?,

savedInstanceState: Bundle?): View? {
// Inflate the layout for this fragment
return inflater.inflate(R.layout.fragment_corporate_search, container, false)
}

override fun onDestroyView() {
super.onDestroyView()
}
}
