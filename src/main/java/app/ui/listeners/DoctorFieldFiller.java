/*
 * Runs after a doctor is chosen and updates the task summary activity reached through the
 * DoctorSelectedHandler. The doctor search field shows the doctor's name and id joined by " - ".
 * The city search layout's hint animation is turned off, and the payment radio button is both
 * unselected and unchecked.
 */
package app.ui.listeners;

import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputLayout;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;
import com.peldevex.phlebo.ui.activities.DoctorSelectedHandler;

// Runnable to fill doctor field
public final class DoctorFieldFiller implements Runnable {
    public final DoctorSelectedHandler holder;
    public final DoctorItem doctor;

    public DoctorFieldFiller(DoctorSelectedHandler holder, DoctorItem doctor) {
            this.holder = holder;
            this.doctor = doctor;
        }

    public final void run() {
            TaskSummaryDetailsActivity activity = holder.activity;
            TextInputLayout citySearchLayout = activity.citySearchLayout;
            // Each view field may be null; a null one is skipped and the other steps still run.
            if (citySearchLayout != null) {
                citySearchLayout.setHintAnimationEnabled(false);
            }

            EditText editText = activity.doctorSearchField;
            if (editText != null) {
                editText.setText(doctor.getName() + " - " + doctor.getDoctorId());
            }

            RadioButton radioButton = activity.paymentRadioButton;
            if (radioButton != null) {
                radioButton.setSelected(false);
            }

           RadioButton paymentRadioButton = activity.paymentRadioButton;
            if (paymentRadioButton != null) {
                paymentRadioButton.setChecked(false);
            }
        }

}
