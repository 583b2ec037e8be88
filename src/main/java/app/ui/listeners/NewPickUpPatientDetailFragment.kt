/*
 * Collects a new pickup patient's details, stores the patient and an order offline, then opens
 * test selection. The click listeners and the dialog callback are small nested classes that carry
 * an int id and the fragment as an untyped target; they cast the target back and call the private
 * companion helpers. A proceed tap either opens test selection for an existing patient and order,
 * or reads the form and saves the registration in a lifecycle coroutine. The save inserts the
 * registration, then a patient-list row keyed by a fresh UUID, then an order with its own UUID.
 * Only then are orderId and patient set, so the next proceed goes straight to test selection.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ui.fragments.LocalitySearchFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.CreateOrderEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.database.PatientRegistrationOffline
import com.peldevex.phlebo.network.request.patient.Attributes
import com.peldevex.phlebo.network.request.patient.PatientRegistrationRequest
import com.peldevex.phlebo.network.response.patient.Address
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.ui.activities.TestSelectionActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.UUID

@Suppress("UNUSED_PARAMETER")
class NewPickUpPatientDetailFragment : Fragment() {
    /**
     * Holds the temporary UUID of the patient being created; it becomes tempPatientId,
     * patientUniqueId and the key used to read the saved patient back.
     */
    private var addressLine: String = ""

    /**
     * These helpers take the fragment as a parameter because they are static, and as members of
     * the class they can still read its private fields.
     */
    companion object {
        @JvmStatic
        private fun showConfirmDialog(fragment: NewPickUpPatientDetailFragment) {
            // "No" (0) keeps the pincode off; "Proceed" (1) turns it on and saves (FlagToggleFunction).
            (fragment.activity as? BaseActivity)?.showConfirmDialog(
                fragment.getString(R.string.proceed_if_you_are_ok),
                fragment.getString(R.string.no),
                fragment.getString(R.string.proceed_label),
                FlagToggleFunction(0, fragment)
            )
        }

        @JvmStatic
        private fun showSelectionDialog(fragment: NewPickUpPatientDetailFragment) {
            // The patient's relation, "Self" listed first.
            val context = fragment.context ?: return
            // If the DAO is missing, no relation dialog is shown.
            val configDao = PhleboDatabase.getInstance(context).configDAO() ?: return
            configDao.getConfigListForType("relation_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { configs ->
                    val relations = configs.sortedWith(ConfigLabelComparator())
                    AlertDialog.Builder(context)
                        .setItems(relations.map { it.configLabel }.toTypedArray()) { dialog, which ->
                            fragment.patient?.relationType = relations[which].configLabel
                            dialog.dismiss()
                            fragment.refreshUi()
                        }
                        .show()
                }
        }

        @JvmStatic
        private fun onProceedClicked(fragment: NewPickUpPatientDetailFragment) {
            // A known patient goes straight to the tests; a new one is stored offline with its order.
            if (fragment.patient != null && !fragment.orderId.isNullOrEmpty()) {
                fragment.openTestSelection()
                return
            }
            val activity = fragment.activity ?: return
            val root = fragment.view ?: return
            // Returns "" when a view is missing or empty; otherwise it returns the trimmed text.
            fun text(id: Int) = root.findViewById<TextInputEditText>(id)?.text?.toString()?.trim().orEmpty()
            // Each call that reaches this point generates a new id, so every such proceed stores a
            // separate patient record.
            fragment.addressLine = UUID.randomUUID().toString()
            val attributes = Attributes().also {
                it.firstName = text(R.id.edtNewPickUpPatientName)
                it.lastName = text(R.id.edtNewPickUpPatientLastName)
                it.phoneNumber = text(R.id.edtNewPickUpMobile)
                it.dob = text(R.id.edtNewPickUpPatientDOB)
                // Without a loaded patient the type defaults to 0 and the relation stays null.
                it.patientType = fragment.patient?.patientType ?: 0
                it.relationType = fragment.patient?.relationType
                it.offline = true
                it.address = com.peldevex.phlebo.network.request.patient.Address(
                    city = text(R.id.edtNewPickUpPatientCity),
                    locality = text(R.id.edtNewPickUpPatientLocality),
                    pincode = if (fragment.isPincodeEnabled) fragment.pincode else null,
                    address = text(R.id.edtNewPickUpPatientAddress)
                )
            }
            val request = PatientRegistrationRequest(attributes)
            // The coroutine runs in the fragment's lifecycle scope and is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                fragment.savePatientRegistrationCreateOrder(
                    activity, PatientRegistrationOffline(fragment.addressLine, attributes), request
                )
            }
        }

        @JvmStatic
        private fun openLocalitySelection(fragment: NewPickUpPatientDetailFragment) {
            val activity = fragment.activity ?: return
            val search = LocalitySearchFragment()
            // The chosen locality's name is written into the form, then the search sheet closes
            // itself.
            search.onLocalitySelected = { locality ->
                fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientLocality)?.setText(locality.localityName)
                search.dismiss()
            }
            search.show(activity.supportFragmentManager, LocalitySearchFragment::class.java.simpleName)
        }
    }

    private var patient: PatientItem? = null
    private var isPincodeEnabled: Boolean = false
    private var dobText: String = ""
    /**
     * Set only after an order row is inserted; it also drives the proceed button's selected state.
     */
    private var orderId: String? = null

    private fun refreshUi() {
        // The form shows the current patient; proceed stays selected once an order exists.
        val root = view ?: return
        patient?.let { item ->
            root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientName)?.setText(item.firstName)
            root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientLastName)?.setText(item.lastName)
            root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientDOB)?.setText(item.dob)
            item.address?.let {
                root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientCity)?.setText(it.city)
                root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientLocality)?.setText(it.locality)
                root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientPincode)?.setText(it.pincode?.toString())
                root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientAddress)?.setText(it.address)
            }
        }
        // The pincode field is editable only while isPincodeEnabled is true, whatever the patient
        // data.
        root.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientPincode)?.isEnabled = isPincodeEnabled
        root.findViewById<Button>(R.id.tvNewPickUpPatientProceed)?.isSelected = !orderId.isNullOrEmpty()
    }

    /**
     * Parses the trimmed pincode field, e.g. "560001" gives 560001, while "", "56 0001" or text
     * beyond Int range give null.
     */
    private val pincode: Int?
        get() = view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientPincode)?.text?.toString()?.trim()?.toIntOrNull()

    private suspend fun savePatientRegistrationCreateOrder(activity: FragmentActivity, offline: PatientRegistrationOffline, request: PatientRegistrationRequest) {
        // The returned row id must be positive; otherwise nothing else is saved and the screen
        // does not move on.
        val patientRegId = PhleboDatabase.getInstance(activity).patientRegistrationDao().insert(offline)
        if (patientRegId > 0) {
            val registerAttributes = request.attributes
            // Offline copy of the patient, keyed by the temporary id until it is synced
            val item = PatientItem().also {
                it.tempPatientId = addressLine
                it.patientUniqueId = addressLine
                // An empty or missing patientId falls back to the temporary UUID.
                it.patientId = patient?.patientId.takeUnless { it.isNullOrEmpty() } ?: addressLine
                it.patientType = registerAttributes?.patientType ?: patient?.patientType
                it.relationType = registerAttributes?.relationType
                it.dob = registerAttributes?.dob
                val address = Address().also {
                    it.latitude = registerAttributes?.address?.latitude
                    it.longitude = registerAttributes?.address?.longitude
                    it.pincode = registerAttributes?.address?.pincode
                    it.city = registerAttributes?.address?.city
                    it.country = registerAttributes?.address?.country
                    it.locality = registerAttributes?.address?.locality
                    it.address = registerAttributes?.address?.address
                    it.state = registerAttributes?.address?.state
                }
                it.address = address
                it.email = registerAttributes?.email
                it.firstName = registerAttributes?.firstName.orEmpty()
                it.lastName = registerAttributes?.lastName.orEmpty()
                it.offline = true
                it.isPatientValidated = false
                it.gender = registerAttributes?.gender ?: patient?.gender
                it.phoneCode = registerAttributes?.phoneCode
                it.phoneNumber = registerAttributes?.phoneNumber
            }
            PhleboDatabase.getInstance(activity).patientListDao().insert(item)
            // The patient is read back by the temporary UUID, so the order points at the stored
            // row's tempPatientId.
            val savedPatient = PhleboDatabase.getInstance(activity).patientListDao().getPatient(addressLine)
            if (savedPatient != null) {
                // A second UUID identifies the order; it is written to dobText here and copied
                // into orderId after the insert.
                val createOrderEntity = CreateOrderEntity(UUID.randomUUID().toString().also {
                    dobText = it
                }, "", savedPatient.tempPatientId, requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientCity).text.toString(), requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientLocality).text.toString(), pincode, requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientAddress).text.toString(), 0)
                PhleboDatabase.getInstance(requireContext()).createOrderDao().insert(createOrderEntity)
                orderId = dobText
                patient = savedPatient
                // Test selection opens before refreshUi, which then shows the saved patient and a
                // selected proceed button.
                openTestSelection()
                view?.findViewById<Button>(R.id.tvNewPickUpPatientProceed)?.isSelected = true
                refreshUi()
            }
        }
    }

    private fun openTestSelection() {
        val activity = activity ?: return
        val intent = Intent(activity, TestSelectionActivity::class.java)
        intent.putExtra("patientDetails", patient)
        // The "patientid" extra carries patientType, or 0 when there is no patient.
        intent.putExtra("patientid", patient?.patientType ?: 0)
        intent.putExtra("orderId", orderId)
        intent.putExtra("From", 1)
        startActivity(intent)
    }

    // id selects which of the shared callbacks this instance performs
    class FlagToggleFunction(
        private val id: Int,
        private val target: Any?
    ) : (Int) -> Unit {
        /**
         * Any id other than 0 or 1 throws; either valid id behaves the same. A value of 0 disables
         * the pincode, 1 enables it and proceeds, and any other value changes nothing.
         */
        override fun invoke(value: Int) {
            if (id != 0 && id != 1) {
                throw NullPointerException()
            }
            val fragment: NewPickUpPatientDetailFragment = target as NewPickUpPatientDetailFragment
            if (value == 0) {
                fragment.isPincodeEnabled = false
            } else if (value == 1) {
                fragment.isPincodeEnabled = true
                onProceedClicked(fragment)
            }
        }
    }

    // Sorts entries labelled "Self" first
    class ConfigLabelComparator : Comparator<ConfigEntity?> {
        /**
         * Sorts ascending on "second is Self" against "first is Self": first=Self and
         * second=Father gives compareValues(false, true) = -1, so Self goes first; two Selfs or
         * two non-Selfs give 0. Null entries throw.
         */
        override fun compare(first: ConfigEntity?, second: ConfigEntity?): Int {
            return compareValues(second!!.configLabel == "Self", first!!.configLabel == "Self")
        }
    }

    object FocusRequestClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Clicking the view only gives it focus; nothing else happens.
            v.requestFocus()
        }
    }

    object NoOpAction : Function0<Unit> {
        override fun invoke() {
            // The default action: deliberately does nothing.
        }
    }

    // id selects which of the shared click actions this instance performs
    class ReversedDelegatingClickListener(
        private val id: Int,
        private val target: Any?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Id 0 opens the relation list and id 1 opens the pincode confirmation; any other id
            // throws.
            when (id) {
                0 -> showSelectionDialog(target as NewPickUpPatientDetailFragment)
                1 -> showConfirmDialog(target as NewPickUpPatientDetailFragment)
                else -> throw NullPointerException()
            }
        }
    }

    // id selects which of the shared click actions this instance performs
    class DelegatingClickListener(
        private val id: Int,
        private val target: Any?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The ids are mapped the other way from the class above: 0 confirms the pincode, 1
            // opens locality search, and others throw.
            when (id) {
                0 -> showConfirmDialog(target as NewPickUpPatientDetailFragment)
                1 -> openLocalitySelection(target as NewPickUpPatientDetailFragment)
                else -> throw NullPointerException()
            }
        }
    }
}
