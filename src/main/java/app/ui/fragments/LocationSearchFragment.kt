/*
 * Shows a searchable list of cities or states in a bottom sheet and reports the tapped item
 * through onItemSelected. The caller sets items, selectedItem and onItemSelected before the view
 * is created; onViewCreated reads them once to fill a LocationSearchAdapter, pick the hint and
 * empty-list texts, and attach a text watcher. Each edit to the search box runs the adapter's
 * LocationFilter on the typed text.
 */
package app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.LocationSearchAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.StateEntity
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.hide
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.show

class LocationSearchFragment<T> : BaseBottomSheet() {

    /**
     * Read only in onViewCreated; null leaves the list unfilled and the empty message hidden.
     */
    var items: List<T>? = null
    /**
     * Called from the adapter's item click; the sheet itself does not dismiss on selection.
     */
    var onItemSelected: (T) -> Unit  = {}
    /**
     * Used only for its runtime type, which chooses city or state wording; null or any other type
     * keeps the layout's own texts.
     */
    var selectedItem: T? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_corporate_search, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = LocationSearchAdapter<T>()
        adapter.onItemClick=  {
            onItemSelected(it)
        }

        val selected = selectedItem
        when (selected) {
            is CityEntity-> {
                requireView().findViewById<EditText>(R.id.edtFilterCorporate)?.hint =
                    getString(R.string.search_city_here)
                requireView().findViewById<TextView>(R.id.tvEmptyMessage)
                    ?.text = getString(R.string.city_not_found)
            }
            is StateEntity -> {
                requireView().findViewById<TextView>(R.id.tvEmptyMessage)
                    ?.text = getString(R.string.state_not_found)
                requireView().findViewById<EditText>(R.id.edtFilterCorporate)?.hint =
                    getString(R.string.search_state_here)
            }
        }

        // Hidden first, then shown only when items is a non-null, empty list.
        requireView().findViewById<TextView>(R.id.tvEmptyMessage)?.let { it.hide() }
        if (items?.isEmpty() == true) {
            requireView().findViewById<TextView>(R.id.tvEmptyMessage)
                ?.let { it.show() }
        }

        requireView().findViewById<EditText>(R.id.edtFilterCorporate)
            ?.addTextChangedListener(SearchTextWatcher(adapter))

        requireView().findViewById<RecyclerView>(R.id.rvFilterList)?.apply {
            items?.let {
                adapter.addItems(it)
                adapter.originalItems = it
            }
            setAdapter(adapter)
        }
    }

    class SearchTextWatcher(private val adapter: LocationSearchAdapter<*>) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */ }

        /**
         * A new LocationFilter is made for every edit and given the whole current text; a null
         * Editable passes null.
         */
        override fun afterTextChanged(s: Editable?) {
            val f = adapter.LocationFilter()
            f.filter(s?.toString())
        }
    }

    override fun onViewDestroyed() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
