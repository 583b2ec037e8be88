package app.ui.listeners

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.CreateOrderEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.database.PatientRegistrationOffline
import com.peldevex.phlebo.network.request.patient.PatientRegistrationRequest
import com.peldevex.phlebo.network.response.patient.Address
import com.peldevex.phlebo.network.response.patient.PatientItem
import java.util.UUID

@Suppress("UNUSED_PARAMETER")
class NewPickUpPatientDetailFragment : Fragment() {
    private var addressLine: String = ""

    companion object {
        @JvmStatic
        private fun showConfirmDialog(fragment: NewPickUpPatientDetailFragment) {}

        @JvmStatic
        private fun showSelectionDialog(fragment: NewPickUpPatientDetailFragment) {}

        @JvmStatic
        private fun onProceedClicked(fragment: NewPickUpPatientDetailFragment) {}

        @JvmStatic
        private fun openLocalitySelection(fragment: NewPickUpPatientDetailFragment) {}
    }

    private var patient: PatientItem? = null
    private var isPincodeEnabled: Boolean = false
    private var dobText: String = ""
    private var orderId: String? = null

    private fun refreshUi() {}

    private val pincode: String
        get() = ""

    /**
     * Runs only when the offline registration insert returns a positive id. The patient row is
     * then stored and read back before the order is created.
     */
    private suspend fun savePatientRegistrationCreateOrder(activity: FragmentActivity, offline: PatientRegistrationOffline, request: PatientRegistrationRequest) {
        val patientRegId = PhleboDatabase.getInstance(activity).patientRegistrationDao().insert(offline)
        if (patientRegId > 0) {
            val registerAttributes = request.attributes
            // Offline copy of the patient, keyed by the temporary id until it is synced
            val item = PatientItem().also {
                it.tempPatientId = addressLine
                it.patientUniqueId = addressLine
                // Keeps the current patient's id unless it is null or empty, otherwise falls back
                // to addressLine.
                it.patientId = patient?.patientId.takeUnless { it.isNullOrEmpty() } ?: addressLine
                // Type and gender fall back to the current patient when the request leaves them
                // null.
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
                // Names default to empty strings rather than null.
                it.firstName = registerAttributes?.firstName.orEmpty()
                it.lastName = registerAttributes?.lastName.orEmpty()
                it.isOffline = true
                it.isPatientValidated = false
                it.gender = registerAttributes?.gender ?: patient?.gender
                it.phoneCode = registerAttributes?.phoneCode
                it.phoneNumber = registerAttributes?.phoneNumber
            }
            PhleboDatabase.getInstance(activity).patientListDao().insert(item)
            // The order uses the tempPatientId of the stored row. If the lookup returns null, no
            // order is created and the UI is left unchanged.
            val savedPatient = PhleboDatabase.getInstance(activity).patientListDao().getPatient(addressLine)
            if (savedPatient != null) {
                // One random UUID is the order key and is also kept in dobText, which is copied to
                // orderId below. requireView throws if the view has been destroyed by the time
                // this runs.
                val createOrderEntity = CreateOrderEntity(UUID.randomUUID().toString().also {
                    dobText = it
                }, "", savedPatient.tempPatientId, requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientCity).text.toString(), requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientLocality).text.toString(), pincode, requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientAddress).text.toString(), 0)
                PhleboDatabase.getInstance(requireContext()).createOrderDao().insert(createOrderEntity)
                // orderId and patient are set before openTestSelection and refreshUi so both see
                // the new order.
                orderId = dobText
                patient = savedPatient
                openTestSelection()
                view?.findViewById<Button>(R.id.tvNewPickUpPatientProceed)?.isSelected = true
                refreshUi()
            }
        }
    }

    private fun openTestSelection() {}

    // id selects which of the shared callbacks this instance performs
    class FlagToggleFunction(
        private val id: Int,
        private val target: Any?
    ) : (Int) -> Unit {
        override fun invoke(value: Int) {
            // Only ids 0 and 1 are accepted; any other id throws. The target must be this fragment
            // or the cast throws.
            if (id != 0 && id != 1) {
                throw NullPointerException()
            }
            val fragment: NewPickUpPatientDetailFragment = target as NewPickUpPatientDetailFragment
            // 0 disables the pincode and 1 enables it and proceeds. Other values change nothing.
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
        override fun compare(first: ConfigEntity?, second: ConfigEntity?): Int {
            // Arguments are swapped so true sorts before false. For example, first "Self" vs
            // second "Other" gives compareValues(false, true) < 0, so first comes first. Null
            // entries throw.
            return compareValues(second!!.configLabel == "Self", first!!.configLabel == "Self")
        }
    }

    object FocusRequestClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            v.requestFocus()
        }
    }

    object NoOpAction : Function0<Unit> {
        override fun invoke() {}
    }

    // id selects which of the shared click actions this instance performs
    class ReversedDelegatingClickListener(
        private val id: Int,
        private val target: Any?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Same ids as DelegatingClickListener but different actions: here 0 opens the
            // selection dialog.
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
            when (id) {
                0 -> showConfirmDialog(target as NewPickUpPatientDetailFragment)
                1 -> openLocalitySelection(target as NewPickUpPatientDetailFragment)
                else -> throw NullPointerException()
            }
        }
    }
}
