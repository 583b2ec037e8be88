/*
 * Reacts to a date-of-birth field typed as dd/MM/yyyy and acts only once the text has ten
 * characters, the exact length of a full date such as 05/03/2015. Under the TextWatcher contract,
 * onTextChanged runs first: it stores the computed age in the fragment's pageIndex, rejects dates
 * older than dobRangeMillis with a toast, and for ages above 64 asks once whether the patient is a
 * senior citizen. afterTextChanged then picks a salutation from configListC based on the age and
 * genderConfig, and writes it both to salutationConfig and to the title field. The DOB field's
 * isSelected flag records that the senior-citizen question was already asked.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.network.callback.PhleboPresenter
import app.prefs.DateHelper.calculateYearDifferenceWithFormat
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.custom.DateEditText
import java.text.SimpleDateFormat
import java.util.Calendar

class DobTextWatcher(
    private val fragment: NewPickUpFragment
) : TextWatcher {

    /**
     * Nothing happens while the date is incomplete or while no gender is chosen. The age comes
     * from the same helper and format that onTextChanged uses.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == 10) {
            val age = calculateYearDifferenceWithFormat(s.toString(), "dd/MM/yyyy")

            fragment.genderConfig?.let { genderConf ->
                // Up to 10 years a child salutation is chosen
                if (age in 0..10) {
                    // For example, age 7 with gender Male selects Master. and with Female selects
                    // Baby. Any other gender label clears both salutationConfig and the title
                    // text.
                    if (genderConf.configLabel.equals(
                            other = "Male",
                            ignoreCase = true
                        )
                    ) {
                        // Every entry is scanned and each match overwrites the previous one, so if
                        // several labels match, the last one wins.
                        fragment.configListC.forEach {
                            if (it.configLabel.equals("Master.", ignoreCase = true)) {
                                fragment.salutationConfig = it
                                fragment.requireView()
                                    .findViewById<TextInputEditText>(R.id.edtNewPickUpPatientTitle)
                                    .setText(it.configLabel)
                            }
                        }
                    } else if (genderConf.configLabel.equals("Female", ignoreCase = true)) {
                        fragment.configListC.forEach {
                            if (it.configLabel.equals("Baby.", ignoreCase = true)) {
                                fragment.salutationConfig = it
                                fragment.requireView()
                                    .findViewById<TextInputEditText>(R.id.edtNewPickUpPatientTitle)
                                    .setText(it.configLabel)
                            }
                        }
                    } else {
                        fragment.salutationConfig = null
                        fragment.requireView()
                            .findViewById<TextInputEditText>(R.id.edtNewPickUpPatientTitle)
                            .setText("")
                    }
                } else {
                    // From age 11 upward, a salutation starting with Dr. is left untouched. A
                    // gender other than Male or Female changes nothing here, unlike in the child
                    // branch.
                    if (genderConf.configLabel.equals("Male", ignoreCase = true) &&
                        fragment.salutationConfig?.configLabel?.startsWith("Dr.") != true
                    ) {
                        fragment.configListC.forEach {
                            if (it.configLabel.equals("Mr.", ignoreCase = true)) {
                                fragment.salutationConfig = it
                                fragment.requireView()
                                    .findViewById<TextInputEditText>(R.id.edtNewPickUpPatientTitle)
                                    .setText(it.configLabel)
                            }
                        }
                    } else if (genderConf.configLabel.equals("Female", ignoreCase = true) &&
                        fragment.salutationConfig?.configLabel?.startsWith("Dr.") != true
                    ) {
                        fragment.configListC.forEach {
                            // The target label depends on the current salutation: an existing Mrs.
                            // stays Mrs., and anything else, including a child's Baby., becomes
                            // Ms. The condition is re-read for each item because salutationConfig
                            // is updated inside the loop.
                            if (it.configLabel.equals(if (fragment.salutationConfig?.configLabel.equals("Mrs.", ignoreCase = true)) "Mrs." else "Ms.", ignoreCase = true)) {
                                fragment.salutationConfig = it
                                fragment.requireView()
                                    .findViewById<TextInputEditText>(R.id.edtNewPickUpPatientTitle)
                                    .setText(it.configLabel)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs before afterTextChanged for the same edit, so pageIndex is already set when the
     * salutation logic runs.
     */
    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int
    ) {
        if (s != null && s.length == 10) {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val calender = Calendar.getInstance()
            // tempCalender is the current time with hour and minute set to zero; seconds and
            // milliseconds keep their current values.
            val tempCalender = Calendar.getInstance()
            tempCalender.set(Calendar.HOUR_OF_DAY, 0)
            tempCalender.set(Calendar.MINUTE, 0)
            // The parsed date is midnight of the birth day in the default time zone, so the
            // difference below is roughly the age in milliseconds.
            calender.timeInMillis = sdf.parse(s.toString()).time
            val age = calculateYearDifferenceWithFormat(s.toString(), "dd/MM/yyyy")
            fragment.pageIndex = age

            // A birth date further back than dobRangeMillis only shows the invalid-date toast. The
            // senior-citizen check and keyboard hiding are skipped, but pageIndex has already been
            // set above.
            if (tempCalender.timeInMillis - calender.timeInMillis >
                fragment.dobRangeMillis
            ) {
                (fragment.activity as BaseActivity).showToast(
                    fragment.resources.getString(R.string.valid_dob_msg)
                )
            } else {
                // Above 64 years ask once whether the patient is a senior citizen
                if (age > 64) {
                    // The prompt appears only when the field is not yet marked and patientType is
                    // not already 1. Because the field is marked before the dialog opens, later
                    // edits that keep the length at ten do not ask again.
                    if (!fragment.requireView()
                            .findViewById<DateEditText>(R.id.edtNewPickUpPatientDOB)
                            .isSelected && fragment.patient?.patientType != 1
                    ) {
                        fragment.requireView()
                            .findViewById<DateEditText>(R.id.edtNewPickUpPatientDOB)
                            .isSelected = true

                        (fragment.activity as BaseActivity).showConfirmDialog(
                            fragment.getString(R.string.alert_senior_citizen),
                            fragment.getString(R.string.proceed_label),
                            fragment.getString(R.string.no),
                            { ty ->
                                if (ty == 0) {
                                    (fragment.presenter as PhleboPresenter)
                                        .loadConfig("patient_type", 1, 102)
                                    // Reached after the first button (ty 0), which reloads
                                    // patient_type with value 1 and code 102. This branch shows
                                    // the documents layout and the validation card; the corporate
                                    // handler is hidden in both branches.
                                    fragment.getCorporateHandler().setVisibility(View.GONE)
                                    fragment.requireView()
                                        .findViewById<LinearLayout>(R.id.lytDocuments)?.visibility =
                                        View.VISIBLE
                                    fragment.requireView()
                                        .findViewById<CardView>(R.id.cvPatientValidationLyt).visibility =
                                        View.VISIBLE
                                } else {
                                    (fragment.presenter as PhleboPresenter)
                                        .loadConfig(
                                            "patient_type",
                                            fragment.patient?.patientType ?: 0,
                                            102
                                        )
                                    // Any other answer reloads patient_type with the current
                                    // patientType, or 0 when there is no patient, and hides both
                                    // panels.
                                    fragment.getCorporateHandler().setVisibility(View.GONE)
                                    fragment.requireView()
                                        .findViewById<LinearLayout>(R.id.lytDocuments)?.visibility =
                                        View.GONE
                                    fragment.requireView()
                                        .findViewById<CardView>(R.id.cvPatientValidationLyt).visibility =
                                        View.GONE
                                }
                            },
                            false
                        )
                    } else {
                        fragment.hideKeyboard()
                    }
                } else {
                    fragment.hideKeyboard()
                }
            }
        } else {
            // Any length other than ten clears the marker, so deleting a character and retyping
            // the date asks the senior-citizen question again.
            fragment.requireView()
                .findViewById<DateEditText>(R.id.edtNewPickUpPatientDOB).isSelected = false
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }
}
