/*
 * Lists RSR order reasons fetched from the presenter as config entries and reports the tapped
 * entry's label through onFilterSelected. onViewCreated requests config key "rsr_order_reasons"
 * under request code 2021, hides the search field and empty message of the reused search layout,
 * and attaches configAdapter. onSuccess fills the adapter only for request code 2021, and errors
 * are ignored, so the list stays empty.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.adapter.LocationSearchAdapter
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.visibleOn as setVisibleOn
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.network.response.ErrorResponse

class RsrReasonPickerFragment : BasePresenterFragment(), ResponseListener {

    override fun onViewDestroyed() {

    }

    /**
     * Created with the fragment, so onSuccess can fill it whether or not it is attached to the
     * list yet.
     */
    private val configAdapter = LocationSearchAdapter<ConfigEntity>()

    /**
     * Until a caller replaces it, taps do nothing, and the picker never dismisses itself, leaving
     * that to the callback.
     */
    var onFilterSelected: (configLabel: String) -> Unit = NoOpStringCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_corporate_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 2021 is the request code of the RSR reason list
        (presenter as PhleboPresenter).loadConfigList(
            "rsr_order_reasons",
            2021
        )

        // The search field and empty message of the shared layout are hidden, since this list has
        // no filtering.
        requireView().findViewById<EditText>(R.id.edtFilterCorporate)?.setVisibleOn(false)
        requireView().findViewById<TextView>(R.id.tvEmptyMessage)?.setVisibleOn(false)

        requireView()
            .findViewById<RecyclerView>(R.id.rvFilterList)?.let {
                // Passes only the label of the tapped entry, not the entity.
                configAdapter.onItemClick = { configEntity ->
                    onFilterSelected(configEntity.configLabel)
                }
                it.adapter = configAdapter
            }

    }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireActivity())

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {

        // Other request codes are ignored, and the response is cast to List<ConfigEntity> without
        // a check.
        if (apiRequestCode == 2021) {
            (responseObject as List<ConfigEntity>).let {
                configAdapter.addItems(it)
                // The same list shown by addItems is also kept as originalItems.
                configAdapter.originalItems = it
            }
        }

    }

    /**
     * On error, no message is shown and the list stays as it was.
     */
    override fun onError(message: ErrorResponse) {

    }

}
