/*
 * Gathers a symptomatic flag, four symptom chips, an antigen-test checkbox and an occupation into
 * one CovidSymptom, then hands it to onSymptomsChanged once Proceed passes validation. Widget
 * listeners write straight into covidSymptom as the user interacts. The symptomatic LiveData
 * drives the two toggle labels and whether the chip group is shown. Occupation names are read from
 * the local database on an IO thread and delivered on the main thread to OccupationListConsumer,
 * which fills both spinners from two parallel lists. The database subscription is disposed in
 * onStop.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.OccupationData
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CovidAdditionalInfoFragment : BaseBottomSheet() {

    @JvmField
    var onSymptomsChanged: (CovidSymptom)-> Unit = {}
    /**
     * Assigned at the end of onViewCreated and disposed in onStop, so it must not be read before
     * the view has been created.
     */
    lateinit var dispose: Disposable

    /**
     * Mutated in place by every widget listener below; this same instance is what
     * onSymptomsChanged receives.
     */
    var covidSymptom = CovidSymptom()

    /**
     * Starts true, so the sheet opens in the symptomatic state with the chips visible; the Proceed
     * check reads this value directly until it is copied into covidSymptom on success.
     */
    var symptomatic = MutableLiveData(true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_covid_additional_info, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShowListener()

        // Runs on each change while the view lifecycle is active. Switching to asymptomatic
        // unchecks all four chips, and that fires their checked-change listeners below, which
        // reset the matching covidSymptom flags to false, so hidden chips never leave a symptom
        // recorded.
        symptomatic.observe(viewLifecycleOwner) { isSymptomatic ->
            requireView().findViewById<TextView>(R.id.tvSymptomatic).isSelected = isSymptomatic
            requireView().findViewById<TextView>(R.id.tvAsymptomatic).isSelected =
                isSymptomatic.not()

            requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup).visibility =
                if (isSymptomatic) View.VISIBLE
                else View.GONE

            if (isSymptomatic.not()) {
                requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
                    .findViewById<Chip>(R.id.feverChip).isChecked = false
                requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
                    .findViewById<Chip>(R.id.coughChip).isChecked = false
                requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
                    .findViewById<Chip>(R.id.breathLessChip).isChecked = false
                requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
                    .findViewById<Chip>(R.id.soreThroatChip).isChecked = false
            }
        }

        requireView().findViewById<TextView>(R.id.tvAsymptomatic).setOnClickListener {
            symptomatic.value = false
        }

        requireView().findViewById<TextView>(R.id.tvSymptomatic).setOnClickListener {
            symptomatic.value = true
        }

        requireView().findViewById<Button>(R.id.btnProceed).setOnClickListener {

            // Checks run in order: a symptomatic patient needs at least one chip, then an
            // occupation is required. For example, symptomatic with only cough checked and the
            // spinner left on the placeholder passes the first test and fails the second.
            // Comparing with != true treats null flags as unchecked.
            if (symptomatic.value == true
                && covidSymptom.isFever != true
                && covidSymptom.isBreathlessness != true
                && covidSymptom.isCough != true
                && covidSymptom.isSoreThroat != true) {
                this@CovidAdditionalInfoFragment.showShortToast("Please select the symptoms"
                )
            } else if (covidSymptom.occupation?.isNotEmpty() != true
                || covidSymptom.occupation == "Select occupation") {
                this@CovidAdditionalInfoFragment.showShortToast("Occupation is mandatory"
                )
            } else {
                // isSymptomatic is copied only here, so covidSymptom carries the toggle state only
                // once validation succeeds.
                covidSymptom.isSymptomatic = symptomatic.value
                onSymptomsChanged(covidSymptom)
                this@CovidAdditionalInfoFragment.dismiss()
            }
        }

        // Unlike the chips, this checkbox is not cleared when the user switches to asymptomatic.
        requireView().findViewById<CheckBox>(R.id.cbAntigenTest).setOnCheckedChangeListener { button, isChecked ->
            covidSymptom.isRtpcrAntigenTest = isChecked
        }

        requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
            .findViewById<Chip>(R.id.feverChip)
            .setOnCheckedChangeListener { button, isChecked ->
                covidSymptom.isFever = isChecked
            }

        requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
            .findViewById<Chip>(R.id.coughChip)
            .setOnCheckedChangeListener { button, isChecked ->
                covidSymptom.isCough = isChecked
            }

        requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
            .findViewById<Chip>(R.id.soreThroatChip)
            .setOnCheckedChangeListener { button, isChecked ->
                covidSymptom.isSoreThroat = isChecked
            }

        requireView().findViewById<ChipGroup>(R.id.chipSymptomsGroup)
            .findViewById<Chip>(R.id.breathLessChip)
            .setOnCheckedChangeListener { button, isChecked ->
                covidSymptom.isBreathlessness = isChecked
            }

        // descList and nameList stay index-aligned with each other and with both adapters:
        // position 0 is the placeholder and position k is occupation k-1. The spinner listeners
        // look up nameList by position, so this alignment is what maps a selection to an
        // occupation name.
        val descList = ArrayList<String>()
        val nameList = ArrayList<String>()

        val spnrDescAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.list_item_discount_type, R.id.tvDiscountType)
        val spnrNameAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.list_item_discount_type, R.id.tvDiscountType)

        requireView().findViewById<AppCompatSpinner>(R.id.spnrDescription).adapter =
            spnrDescAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spnrName).adapter = spnrNameAdapter

        // Both spinners store the occupation name and keep each other's selection in sync
        requireView().findViewById<AppCompatSpinner>(R.id.spnrDescription)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view:View?, position: Int, id: Long) {
                // Position 0 stores the placeholder text, which the Proceed check rejects as if no
                // occupation were chosen.
                covidSymptom.occupation = nameList[position]
                requireView().findViewById<AppCompatSpinner>(R.id.spnrName)
                    .setSelection(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        requireView().findViewById<AppCompatSpinner>(R.id.spnrName)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                covidSymptom.occupation = nameList[position]
                requireView().findViewById<AppCompatSpinner>(R.id.spnrDescription)
                    .setSelection(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // subscribeOn moves the database read to the IO scheduler and observeOn returns results to
        // the main thread, where OccupationListConsumer changes the adapters. The consumer fills
        // the same local lists the spinner listeners read.
        dispose = PhleboDatabase.getInstance(requireContext()).occupationDao()
           .getOccupationList()
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(OccupationListConsumer(spnrDescAdapter, spnrNameAdapter, descList, nameList))
    }

    override fun onViewDestroyed() {

    }

    class OccupationListConsumer(
        private val spnrDescAdapter: ArrayAdapter<String>,
        private val spnrNameAdapter: ArrayAdapter<String>,
        private val descList: ArrayList<String>,
        private val nameList: ArrayList<String>
    ) : Consumer<List<OccupationData>> {
        /**
         * Rebuilds both lists with the placeholder first, then exactly one entry per occupation in
         * each list; a null name or description is stored as an empty string so indexes never
         * shift. For example, three rows give four entries per spinner. The incoming list is
         * asserted non-null.
         */
        override fun accept(occupationListFromDB: List<OccupationData>?) {
            if (occupationListFromDB!!.isNotEmpty()) {
                spnrDescAdapter.clear()
                spnrNameAdapter.clear()
                descList.clear()
                nameList.clear()
                nameList.add("Select occupation")
                descList.add("Select occupation")
                occupationListFromDB.forEach { occupationData ->

                    if (occupationData.description==null){
                        descList.add("")
                    }else{
                        descList.add(occupationData.description ?: "")
                    }

                    if (occupationData.name==null){
                        nameList.add("")
                    }else{
                        nameList.add(occupationData.name ?: "")
                    }

                }
            }
            // Adapters are filled from the rebuilt lists, so adapter positions equal list indexes
            // for the spinner listeners.
            spnrDescAdapter.addAll(descList)
            spnrNameAdapter.addAll(nameList)
        }
    }

    override fun onStop() {
        super.onStop()
        // The guard makes a repeat stop harmless; the subscription is created only in
        // onViewCreated, so it is not restarted when the sheet starts again.
        if (!dispose.isDisposed) {
            dispose.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
