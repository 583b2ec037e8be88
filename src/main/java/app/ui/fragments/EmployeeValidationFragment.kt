/*
 * Collects an employee ID and a patient relation, then asks the presenter to apply an employee
 * patient-type discount. On view creation it requests the relation config list under code 102;
 * onSuccess fills the spinner from that list, and the spinner listener stores the picked entry in
 * selectedRelation. The validate button checks both inputs, keeps the ID and sends the discount
 * request under code 101. Success of that request is passed to onResult with the kept ID and
 * relation label, so the relation list has to load and an item must be picked before validation
 * can go through.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.EmployeeIdFormBinding
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.network.request.PatientTypeAttributes
import com.peldevex.phlebo.network.request.PatientTypeDiscountRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.patient.PatientItem
import java.util.Locale
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.hide
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.show

class EmployeeValidationFragment : BasePresenterFragment(), ResponseListener {

    lateinit var binding: EmployeeIdFormBinding
    private var employeeId: String = ""
    @JvmField var selectedRelation: ConfigEntity? = null
    private var patientItem: PatientItem? = null

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())
    override fun onViewDestroyed() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null when the argument is absent, in which case the discount request is sent with
        // a null name.
        patientItem = arguments?.getParcelable("patientInfo")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lpl_employee_validation,
                container, /* attachToParent = */ false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Called only when the discount request (code 101) succeeds; the default ignores both values,
     * so the host has to assign it to receive the result.
     */
    var onResult:(empId:String,relation:String)->Unit = {_,_ ->}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as PhleboPresenter).loadConfigList("lpl_emp_disc_relation_type", 102)

        binding.btnValidate.setOnClickListener {
            // This local shadows the field; the field changes only in the branches below.
            val employeeId = binding.edtLplEmployeeId.text.toString().trim()
            val msg = when {
                employeeId.isEmpty() -> {
                    this.employeeId = ""
                    "Please enter your Employee ID"
                }
                // Reached only with a non-empty ID; submission is blocked until a relation with a
                // non-empty label has been picked.
                selectedRelation?.configLabel.isNullOrEmpty()-> "Please select patient relation"
                else -> {
                    // Stored in the field because onSuccess for code 101 reads it later to report
                    // the result.
                    this.employeeId = employeeId
                    (presenter as PhleboPresenter).applyPatientTypeDiscount(
                        PatientTypeDiscountRequest(
                            PatientTypeAttributes(
                                patientType = 3,
                                name = patientItem?.fullName,
                                lpl_emp_id = employeeId,
                                relationType = selectedRelation?.configLabel?.lowercase(Locale.getDefault())
                            )
                        ), 101
                    )
                    // Skips the toast; the outcome arrives later through onSuccess or onError.
                    return@setOnClickListener
                }
            }
            showShortToastFragment(msg)
        }
    }

    override fun onError(message: ErrorResponse) {
        showShortToastFragment(message.message)
    }
    private var relationLabels = arrayListOf<String?>()
     @JvmField var relationConfigs = arrayListOf<ConfigEntity>()
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {

        // Request codes tell the two presenter calls apart: 102 is the relation config list, 101
        // the discount request.
        if (102== apiRequestCode){
            relationConfigs.clear()
            relationLabels.clear()
            relationConfigs = responseObject as ArrayList<ConfigEntity>
            if (relationConfigs.size>1)
                relationConfigs.sortWith(SelfFirstComparator())
        // Labels are built in the same order as relationConfigs, so a spinner position indexes
        // both lists alike.
        for (item in relationConfigs){
            relationLabels.add(item.configLabel)
        }

            val adapter = ArrayAdapter(
                requireContext(), // Context
                R.layout.list_item_discount_type, // Layout
                R.id.tvDiscountType,// TextView ID
                relationLabels
            )
            binding.spnrPatientRelation.onItemSelectedListener = DiscountTypeSelectListener(this)
            binding.spnrPatientRelation.adapter = adapter
        } else if (101== apiRequestCode){
            onResult(employeeId,selectedRelation?.configLabel ?: "")
        }
    }

    class DiscountTypeSelectListener(private val fragment: EmployeeValidationFragment) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // Indexing relationConfigs by spinner position is valid only because the adapter's
            // labels follow the same order.
            fragment.selectedRelation = fragment.relationConfigs[position]
            // A case-insensitive "Other" shows the grpEmpScApproval group; every other relation
            // hides it.
            if (fragment.relationConfigs[position].configLabel.equals("Other",ignoreCase = true)){
                fragment.binding.root.findViewById<View>(R.id.grpEmpScApproval).show()
            }else{
                fragment.binding.root.findViewById<View>(R.id.grpEmpScApproval).hide()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    // Puts the "Self" relation first
    class SelfFirstComparator:Comparator<ConfigEntity>{
        /**
         * Parameters arrive as (b, a) but are compared as (a, b), which puts "Self" first: false
         * sorts before true, so when b is "Self" and a is not, the result is negative and b comes
         * first. For example, [Spouse, Self, Child] becomes [Self, Spouse, Child], and the other
         * entries keep their relative order because sortWith is stable.
         */
        override fun compare(b: ConfigEntity, a: ConfigEntity): Int {
            return compareValues(a.configLabel == "Self", b.configLabel == "Self")
        }
    }

}
