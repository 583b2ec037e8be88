/*
 * Lets the user filter a list of cities and pick one. The presenter's filterCities is called with
 * an empty filter when the fragment is created, then again from a text watcher on the filter
 * field. Its result comes back in onSuccess as a list of CityEntity. A non-empty list replaces the
 * adapter's data, while an empty one hides the list and shows the empty message. Tapping a row
 * calls onCitySelected through the adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.adapter.CityAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.network.response.ErrorResponse

class CitySearchFragment : BasePresenterFragment(), ResponseListener {

    /**
     * Holds the last non-empty result. onViewCreated hands it to each new adapter, so a recreated
     * view shows it straight away.
     */
    private var cities: List<CityEntity> = emptyList()
    private lateinit var mCityAdapter: CityAdapter
    /**
     * Defaults to a no-op. onViewCreated copies the current value into the adapter, so it must be
     * assigned before the view is created to take effect.
     */
    var onCitySelected: (CityEntity) -> Unit = { _ -> }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireActivity())

    /**
     * Requests the unfiltered list as soon as the fragment is created, before any typing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as PhleboPresenter).filterCities("", -1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_city_search_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCityAdapter = CityAdapter(requireContext())
        mCityAdapter.cities = cities

        val rv = view.findViewById<RecyclerView>(R.id.rvCityList)
        rv.adapter = mCityAdapter
        rv.layoutManager = LinearLayoutManager(requireContext())

        mCityAdapter.onItemClick = onCitySelected

        view.findViewById<EditText>(R.id.edtFilterCity)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // A single character sends no request, so the list keeps the previous result. Two
                // or more characters filter by the text, and clearing the field reloads all
                // cities.
                override fun afterTextChanged(s: Editable?) {
                    when {
                        // >= 2 chars: search
                        s?.length == 2 || s?.length ?: 0 > 2 ->
                            (presenter as PhleboPresenter).filterCities(s.toString(), -1)

                        // empty: reload without a filter
                        s?.isEmpty() == true ->
                            (presenter as PhleboPresenter).filterCities("", -1)
                    }
                }
            })
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        // The response is cast without a check, so the presenter must deliver a List<CityEntity>.
        val list = responseObject as List<CityEntity>

        // On an empty result the adapter keeps its old items and they are only hidden. INVISIBLE
        // keeps the list's layout space.
        if (list.isEmpty()) {
            // no results
            requireView().findViewById<RecyclerView>(R.id.rvCityList).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvEmptyMessage).visibility = View.VISIBLE
        } else {
            // show results
            requireView().findViewById<RecyclerView>(R.id.rvCityList).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvEmptyMessage).visibility = View.INVISIBLE
            cities = list
            mCityAdapter.cities = list
            mCityAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only hides the progress. No message is shown and the list stays as it was.
     */
    override fun onError(message: ErrorResponse) {
        dismissProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
