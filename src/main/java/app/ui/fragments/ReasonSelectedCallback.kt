/*
 * Closes the reason picker, then writes the chosen label into LabNumberFragment's reason field,
 * whose view must still exist for requireView.
 */
package app.ui.fragments

import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R

class ReasonSelectedCallback(private val dialog: RsrReasonPickerFragment, private val fragment: LabNumberFragment) : (String) -> Unit {

    override fun invoke(p1: String) {
        dialog.dismiss()
        fragment.requireView().findViewById<TextInputEditText>(R.id.edtRsrReason).setText(p1)
    }

}
