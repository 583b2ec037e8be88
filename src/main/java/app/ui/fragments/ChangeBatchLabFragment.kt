/*
 * Lets the user pick a batch lab by chaining three server loads, each triggered by the previous
 * result. Opening the view requests states, then a state selection requests cities, then the city
 * result (or a city selection) requests labs for that city and state. The stored city and state
 * ids and names from PreferenceStore seed the first choice and are overwritten as selections
 * change. All three responses come back through onSuccess, told apart by the request code, and the
 * proceed button hands the chosen lab to ConfirmLabFragment.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.PreferenceStore
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.StateEntity
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.batch.lab.BatchLabResponse
import com.peldevex.phlebo.network.response.batch.lab.LabItem
import kotlinx.android.synthetic.main.fragment_change_batch_lab.*
import app.network.callback.loadBatchLabs

class ChangeBatchLabFragment : BasePresenterFragment(), ResponseListener {

    /**
     * Stay null until onViewCreated, so the ?. calls in onSuccess skip adapter updates that arrive
     * before the view exists.
     */
    private var cityAdapter: ArrayAdapter<String>? = null
    private var stateAdapter: ArrayAdapter<String>? = null
    private var labAdapter: ArrayAdapter<String>? = null
    private var selectedLab: LabItem? = null
    private var selectedState: StateEntity? = null
    /**
     * Kept in the same order as labLabels, so a spinner position indexes straight into this list.
     */
    private var labs: ArrayList<LabItem> = arrayListOf<LabItem>()
    /**
     * Stays true when no arguments are given; with arguments but no "EXTRA_DATA" key it becomes
     * false, and onStart passes it to setCancelable.
     */
    var extraFlag: Boolean = true
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        // Request code 1001 is the city list, 1002 the state list, and any other code is treated
        // as the batch lab response.
        if (apiRequestCode == 1001) {
            cities = responseObject as ArrayList<CityEntity>
            cityNames.clear()
            var positionIndex = -1
            // Keeps only cities of the current state, compared as strings because stateId is
            // stored as text.
            cities = cities.filter { it.stateId.toString() == stateId } as ArrayList<CityEntity>

            cities.sortWith(compareBy(CityEntity::cityName))

            for (city in cities) {
                cityNames.add(city.cityName)
            }
            cityAdapter?.clear()
            cityAdapter?.addAll(cityNames)
            for (city in cities) {
                // Finds the stored city in the sorted list so the spinner can show it.
                if (cityId == city.cityId.toString()) {
                    positionIndex = cities.indexOf(city)
                    break
                }
            }
            // If the stored city is not in this state, the first city by name becomes the current
            // one. For example, a stored id missing from [Alpha, Beta] leaves positionIndex at -1,
            // so cityId and cityName take Alpha's values.
            if (positionIndex < 0 && cities.isNotEmpty()) {
                cityId = cities[0].cityId.toString()
                cityName = cities[0].cityName
            }
            // Position 0 is not set explicitly; the code leaves that case to the spinner's default
            // selection.
            if (positionIndex > 0 && positionIndex < cities.size) {
                spnrCity.setSelection(positionIndex)
            }

            showProgress(requireContext())
            (presenter as PhleboPresenter).loadBatchLabs(cityId, stateId)
        } else if (apiRequestCode == 1002) {
            states = responseObject as ArrayList<StateEntity>
            stateNames.clear()
            states.sortWith(compareBy(StateEntity::stateName))


            var positionIndex = -1
            for (state in states) {
                stateNames.add(state.stateName)
            }
            stateAdapter?.clear()
            stateAdapter?.addAll(stateNames)
            for (state in states) {
                if (stateId == state.stateId.toString()) {
                    positionIndex = states.indexOf(state)
                    break
                }
            }

            // Same fallback as for cities: an unknown stored state id falls back to the first
            // state by name.
            if (positionIndex < 0 && states.isNotEmpty()) {
                stateId = states[0].stateId.toString()
                stateName = states[0].stateName
            }

            if (positionIndex > 0 && positionIndex < states.size) {
                spnrState.setSelection(positionIndex)
            }

            // After loading, the state spinner cannot be changed by the user, so labs are only
            // offered within the stored or first state.
            spnrState.isEnabled = false
            spnrState.isFocusable = false
            spnrState.isClickable = false

        } else {
            dismissProgress()
            labs.clear()
            // A null data field leaves labs empty, which leads to the "No Labs found." entry
            // below.
            if ((responseObject as BatchLabResponse).data != null)
                labs = responseObject.data as ArrayList<LabItem>

            labLabels.clear()
            // default labs first
            labs.sortWith(compareByDescending { it.isDefault ?: 0 })
            for (lab in labs) {
                lab.city = cityName
                lab.state = stateName
                lab.cityId = cityId
                lab.stateId = stateId
                // Builds the spinner label from the lab code, city and state. For example, code A1
                // in city Alpha and state Beta gives "A1 - Alpha - Beta", and a null code gives "
                // - Alpha - Beta".
                labLabels.add(java.lang.String.format("%s - %s - %s", lab.labCode ?: "", cityName, stateName))
            }

            labAdapter?.clear()

            // The first lab is preselected so proceeding works without touching the spinner.
            if (labs.isNotEmpty()) {
                selectedLab = labs[0]
                btnProceedBatchLab.isEnabled = true
            } else {
                // The placeholder has no matching entry in labs, which is why the lab spinner
                // listener checks labs.isNotEmpty().
                labLabels.add("No Labs found.")
                btnProceedBatchLab.isEnabled = false
                selectedLab = null
            }

            labAdapter?.addAll(labLabels)
        }
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        this.showShortToast(message.message)
    }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())

    /**
     * Read once when the fragment is constructed, then replaced by spinner selections and the
     * first-item fallbacks in onSuccess.
     */
    private var cityName: String = PreferenceStore.getInstance().getString("cityName")
    private var stateName: String = PreferenceStore.getInstance().getString("stateName")
    private var cityId: String = PreferenceStore.getInstance().getString("cityId")
    private var stateId: String = PreferenceStore.getInstance().getString("stateId")
    private var stateNames: ArrayList<String> = arrayListOf()
    private var cityNames: ArrayList<String> = arrayListOf()
    private var labLabels: ArrayList<String> = arrayListOf()
    private var states: ArrayList<StateEntity> = arrayListOf()
    private var cities: ArrayList<CityEntity> = arrayListOf()
    private var selectedCity: CityEntity = CityEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            extraFlag = it.getBoolean("EXTRA_DATA", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_batch_lab, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        // Listeners are set in onStart, so they are attached again every time the fragment becomes
        // visible.
        setCancelable(extraFlag)
        btnProceedBatchLab.setOnClickListener {
            // Proceeds only when the selected lab has a non-empty code, so a null lab or the "No
            // Labs found." state does nothing.
            if (selectedLab?.labCode != null && selectedLab?.labCode?.isNotEmpty()!!) {
                selectedLab?.let { lab ->
                    dismiss()
                    val fragment = ConfirmLabFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("EXTRA_DATA", lab)
                    fragment.arguments = bundle
                    fragment.show(requireActivity().supportFragmentManager, "ConfirmLabFragment")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupShowListener()
        labAdapter = ArrayAdapter(requireContext(), R.layout.list_item_discount_type, R.id.tvDiscountType)
        spnrBatchLabs.adapter = labAdapter
        spnrBatchLabs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, v: View?, position: Int, id: Long) {
                if (labs.isNotEmpty()) {
                    selectedLab = labs[position]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        cityAdapter = ArrayAdapter(requireContext(), R.layout.list_item_discount_type, R.id.tvDiscountType)
        spnrCity.adapter = cityAdapter
        spnrCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Positions match cities because cityAdapter was filled from cities in the same
                // sorted order.
                selectedCity = cities[position]
                cityId = selectedCity.cityId.toString()
                // The qualified name makes sure the fragment's cityName field is set.
                this@ChangeBatchLabFragment.cityName = selectedCity.cityName.orEmpty()
                (presenter as PhleboPresenter).loadBatchLabs(cityId, stateId)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        stateAdapter = ArrayAdapter(requireContext(), R.layout.list_item_discount_type, R.id.tvDiscountType)
        spnrState.adapter = stateAdapter
        spnrState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // The selection is saved before cities are requested, because the 1001 branch
                // filters by stateId.
                selectedState = states[position]
                stateId = selectedState?.stateId?.toString().orEmpty()
                stateName = selectedState?.stateName.orEmpty()
                (presenter as PhleboPresenter).loadCities(1001)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        ibClose.setOnClickListener {
            dismiss()
        }

        (presenter as PhleboPresenter).loadStateList(1002)
    }
}
