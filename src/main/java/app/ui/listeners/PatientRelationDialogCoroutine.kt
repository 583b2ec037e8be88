/*
 * Builds a family-member picker over a pickup form fragment, wires its two callbacks back into
 * that fragment's state and views, and shows it. invoke() first checks that there are patients and
 * a live view; if not, it toasts, re-enables locality and clears the form. Otherwise it creates a
 * FamilyMembersFragment from the patient list plus the host's city list and salutation configs,
 * then sets onPatientSelected and onAddMemberClicked before showing it. Picking a patient requests
 * its documents, locks or unlocks fields, checks franchisee permissions and loads the patient into
 * the host. Adding a member resets the host form into edit mode for a new entry.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import app.network.callback.PhleboPresenter
import app.prefs.PreferenceStore
import app.ui.fragments.FamilyMembersFragment
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import com.peldevex.phlebo.ui.custom.DateEditText

/**
 * Holds the host fragment and the patient list; both are read only when invoke() runs, so the list
 * must be filled before that call.
 */
class PatientRelationDialogCoroutine(
    private val fragment: NewPickUpFragment,
    private val patients: ArrayList<PatientItem>
) {
    fun invoke() {

        // Bails out when the list is empty or the host's view is gone, because both callbacks
        // below look up views on that host.
        if (patients.isEmpty() || fragment.view == null) {
            val msg = fragment.activity?.resources?.getString(R.string.no_data_available)
            Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show()
            // Leaving the form blank with locality enabled puts the user straight into manual
            // entry of a patient.
            fragment.isLocalityEnabled = true
            fragment.clearForm()
            return
        }

        // If the host is detached, activity is null and nothing happens, not even a message.
        fragment.activity?.let {

            val fm = it.supportFragmentManager
            val familyMembersFragment = FamilyMembersFragment(patients, fragment.cityList, fragment.salutationConfigs)

            // Runs when the user picks an existing patient; the documents request goes out before
            // the permission check, so it is sent even when selection is then refused.
            familyMembersFragment.onPatientSelected = { selectedPatient ->

                (fragment.presenter as PhleboPresenter).loadPatientDocuments(
                    selectedPatient.id,
                    selectedPatient.patientType,
                    129
                )

                if (selectedPatient.isMigrated != null || selectedPatient.lastAxPostedDate != null) {

                    // A patient with isMigrated or lastAxPostedDate set gets name, last name, DOB,
                    // gender, address and title locked, while patient type, city and pincode stay
                    // editable.
                    fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientName)?.run { this.isEnabled = false }
                    fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientLastName)?.run { this.isEnabled = false }
                    fragment.view?.findViewById<DateEditText>(R.id.edtNewPickUpPatientDOB)?.run { this.isEnabled = false }
                    fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientGender)?.run { this.isEnabled = false }
                    fragment.view?.findViewById<FrameLayout>(R.id.lytNewPickGender)?.run { this.isEnabled = false }
                    fragment.view?.findViewById<TextView>(R.id.tvLabelNewPickUpPatientType)?.run { this.isEnabled = true }
                    fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientType)?.run { this.isEnabled = true }
                    fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientCity)?.run { this.isEnabled = true }
                    fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientPincode)?.run { this.isEnabled = true }
                    fragment.view?.findViewById<TextInputEditText>(R.id.edtNewPickUpPatientAddress)?.run { this.isEnabled = false }
                    fragment.view?.findViewById<FrameLayout>(R.id.lytNewPickUpTitle)?.run { this.isEnabled = false }
                }

                fragment.view?.findViewById<DateEditText>(R.id.edtNewPickUpPatientDOB)?.run { this.isSelected = true }



                // Lazily create the shared preference store
                var preferenceStore = PreferenceStore.instance
                if (preferenceStore == null) {
                    // The null argument is used only when no instance exists yet; the assignment
                    // below stores it so later reads share the same store.
                    preferenceStore = PreferenceStore(null)
                }
                PreferenceStore.instance = preferenceStore
                val phleboType = preferenceStore.getString("phleboType")

                val canSelectPatientWithScenario = if (phleboType == "Franchisee") {
                    // Only the "Franchisee" phlebo type is checked, and each patient type needs
                    // its own flag equal to 1: for example, type 2 needs allowCorporate == 1 and
                    // type 0 needs allowRegular == 1. A null franchiseeData makes every term
                    // false, so selection is refused, while any other phlebo type always allows
                    // it.
                    val mDocumentsData = fragment.franchiseeData
                    ((mDocumentsData?.allowCorporate == 1 && selectedPatient.patientType == 2) ||
                            (mDocumentsData?.allowRegular == 1 && selectedPatient.patientType == 0) ||
                            (mDocumentsData?.allowDoctor == 1 && selectedPatient.patientType == 5) ||
                            (mDocumentsData?.allowSeniorCitizen == 1 && selectedPatient.patientType == 1) ||
                            (mDocumentsData?.allowLplEmployee == 1 && selectedPatient.patientType == 3))
                } else true

                if (canSelectPatientWithScenario) {
                    // On success the patient goes to the live data and into the host's id and
                    // patient fields. The host is set to non-edit with fields disabled, and
                    // attachments are cleared so files from an earlier patient do not carry over.
                    fragment.patientLiveData.value = selectedPatient
                    fragment.patientId = selectedPatient.id
                    fragment.patient = selectedPatient
                    fragment.isEditMode = false
                    fragment.isEditing = true
                    fragment.isFieldsEnabled = false
                    fragment.attachments.clear()
                    fragment.corporateHandler.setState(8)

                    if (selectedPatient.patientType == 0 ||
                        selectedPatient.patientType == 3 ||
                        selectedPatient.isPatientValidated == true
                    ) {
                        // hide the upload documents screen
                        fragment.corporateHandler.setState(8)
                        // Types 0 and 3, or any patient already validated, need no upload, so the
                        // documents layout and validation card are hidden; every other case shows
                        // both.
                        fragment.view?.findViewById<LinearLayout>(R.id.lytDocuments)?.run {
                            this.visibility = View.GONE
                        }
                        fragment.view?.findViewById<CardView>(R.id.cvPatientValidationLyt)?.run {
                            this.visibility = View.GONE
                        }
                    } else {
                        // show the upload documents screen
                        fragment.view?.findViewById<LinearLayout>(R.id.lytDocuments)?.run {
                            this.visibility = View.VISIBLE
                        }
                        fragment.view?.findViewById<CardView>(R.id.cvPatientValidationLyt)?.run {
                            this.visibility = View.VISIBLE
                        }
                    }

                    if (selectedPatient.patientType == 3) {
                        run {
                            // For type 3 the employee id and relation come from patientTypeInfo
                            // and may be null; they are set before selectRelation() runs on the
                            // host, which then sees them.
                            fragment.employeeId = selectedPatient.patientTypeInfo?.lplEmpId
                            fragment.employeeCategory = selectedPatient.patientTypeInfo?.lplRelation
                            fragment.selectRelation()
                        }
                    } else if (selectedPatient.patientType == 2) {
                        if (selectedPatient.isPatientValidated == true) {

                            // A validated type 2 patient copies email, auth type and invoice
                            // account into the corporate handler's validation data, with an empty
                            // string for any missing value; isValidated always becomes 1 here,
                            // since this branch runs only when isPatientValidated is true.
                            fragment.corporateHandler
                                .validationData
                                .email = selectedPatient.patientTypeInfo?.email ?: ""

                            fragment.corporateHandler
                                .validationData
                                .authType = selectedPatient.patientTypeInfo?.corporateAuthType ?: ""

                            fragment.corporateHandler
                                .validationData
                                .inVoiceAccount = selectedPatient.patientTypeInfo?.inVoiceAccount ?: ""

                            fragment.corporateHandler
                                .validationData
                                .isValidated = if (selectedPatient.isPatientValidated == true) 1 else 0

                        }
                    }
                } else familyMembersFragment.showShortToastFragment("Doesn't have access to create order for this patient")

            }

            // Runs when the user chooses to add a member. The toolbar title is the
            // add-family-member string when isPatientAvailable is true and the host's locality
            // text otherwise; HomeScreenActivity hides its toolbar with that title, and any other
            // activity is cast to BaseActivity to set it.
            familyMembersFragment.onAddMemberClicked = { isPatientAvailable ->

                val activity = familyMembersFragment.activity
                val title =
                    if (isPatientAvailable) familyMembersFragment.getString(R.string.add_family_member) else fragment.localityText
                if (activity is HomeScreenActivity) activity.setToolbarVisible(false, title)
                else (activity as BaseActivity).setToolbarTitle(title)

                fragment.patient = null
                fragment.isLocalityEnabled = false
                (fragment.presenter as PhleboPresenter).loadConfig("patient_type", 0, 102)
                fragment.enableFields(true)
                fragment.clearForm()
                fragment.isEditMode = true
                fragment.isEditing = false
                fragment.isAddressFilled = false
                fragment.requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientLocality).apply {
                    // These settings come after enableFields(true) and clearForm(), so they decide
                    // the final state: locality becomes enabled and clickable. requireView()
                    // throws if the host's view is gone by now.
                    isEnabled = true
                    isClickable = true
                }
                fragment.requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientCity).apply {
                    // City is enabled, clickable and focusable for a new entry.
                    isEnabled = true
                    isClickable = true
                    isFocusable = true
                }

                fragment.requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientPincode).apply {
                    // Pincode is enabled and clickable and can take focus in touch mode, so it can
                    // be typed into.
                    isEnabled = true
                    isClickable = true
                    isFocusableInTouchMode = true
                }
                fragment.requireView().findViewById<TextInputEditText>(R.id.edtNewPickUpPatientAddress).apply {
                    // Address stays disabled, unclickable and unfocusable for a new member.
                    isEnabled = false
                    isClickable = false
                    isFocusable = false
                }
                fragment.requireView().findViewById<ImageButton>(R.id.ibGetLocality).apply {
                    // The get-locality button is enabled here and made clickable in the next
                    // block, just before populateAddress() runs.
                    isEnabled = true
                }
                fragment.requireView().findViewById<ImageButton>(R.id.ibGetLocality).apply {
                    isClickable = true
                }
                fragment.populateAddress()
            }

            // Shows the picker through the activity's support fragment manager, tagged with the
            // host class's simple name.
            familyMembersFragment.show(fm, NewPickUpFragment::class.java.simpleName)
        }
    }
}
