/*
 * Searches localities through the presenter and lists the results, passing a tapped locality to
 * onLocalitySelected. onViewCreated sends an unfiltered request, then the text watcher sends a new
 * one as the filter text changes. Each reply reaches onSuccess, which swaps the list the adapter
 * shows or shows the empty message instead. The casts in onViewCreated hold only while
 * createPresenter returns a PhleboPresenter.
 */
package app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.adapter.LocalityAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.LocalityEntity
import com.peldevex.phlebo.network.response.ErrorResponse
import kotlinx.android.synthetic.main.fragment_locality_search_bottom.*

class LocalitySearchFragment : BasePresenterFragment(), ResponseListener {

    private var localities: List<LocalityEntity> = listOf()

    lateinit var mLocalityAdapter: LocalityAdapter

    // Copied into the adapter once, in onViewCreated, so it must be set before the view is
    // created; assigning a new lambda later does not reach the adapter.
    var onLocalitySelected: (LocalityEntity) -> Unit = { _ -> }


    // Expects a List of LocalityEntity; an empty list hides the RecyclerView and shows
    // tvEmptyMessage, otherwise the adapter is given the new list and redrawn in full.
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()

        // Handle the success response
        val allLocalities: List<LocalityEntity> = responseObject as List<LocalityEntity>

        if (allLocalities.isEmpty()) {

            rvLocalityList.visibility = View.INVISIBLE

            tvEmptyMessage.visibility = View.VISIBLE

        } else {

            rvLocalityList.visibility = View.VISIBLE

            tvEmptyMessage.visibility = View.INVISIBLE


            localities = ArrayList()
            localities = allLocalities as ArrayList

            mLocalityAdapter.localities = allLocalities
            mLocalityAdapter.notifyDataSetChanged()
        }

    }

    // Only stops the progress indicator; the list already on screen and the visibility of both
    // views stay as they were.
    override fun onError(message: ErrorResponse) {
        dismissProgress()
    }


    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireActivity())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_locality_search_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (presenter as PhleboPresenter).filterLocalities("", -1)


        edtFilterLocality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            // Sends a request only at two or more characters or when the field is cleared: typing
            // "a" sends nothing, "ab" sends a request for "ab", and deleting back to empty reloads
            // the unfiltered list.
            override fun afterTextChanged(s: Editable?) {
                val filterText = edtFilterLocality.text.toString()
                if (filterText.length >= 2)
                    (presenter as PhleboPresenter).filterLocalities(s.toString(), -1)
                else if(filterText.isEmpty())
                    (presenter as PhleboPresenter).filterLocalities("", -1)
            }
        })

        mLocalityAdapter = LocalityAdapter(requireContext()).apply {
            this.localities = this@LocalitySearchFragment.localities

        }

        rvLocalityList.adapter = this.mLocalityAdapter
        rvLocalityList.layoutManager = LinearLayoutManager(requireContext())


        mLocalityAdapter.onItemClick = onLocalitySelected
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
