/*
 * Runnable that writes a chosen doctor into the activity's doctor views, reached through the
 * DoctorSelectionCallback, and resets the related radio button. Each view is optional and is
 * skipped when null.
 */
package app.ui.listeners;

import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputLayout;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;
import com.peldevex.phlebo.ui.activities.DoctorSelectionCallback;

public final class PickUpDoctorRunnable implements Runnable {
  public final DoctorSelectionCallback owner;
  public final DoctorItem doctor;

  public PickUpDoctorRunnable(DoctorSelectionCallback callback, DoctorItem doctorItem) {
    this.owner = callback;
    this.doctor = doctorItem;
  }

  @Override public final void run() {
    TextInputLayout textInputLayout = owner.activity.doctorViews.layout;
    if (textInputLayout != null) {
      // The hint animation is turned off before the text is set, so the floating hint moves into
      // place without animating.
      textInputLayout.setHintAnimationEnabled(false);
    }
    EditText editText = owner.activity.doctorViews.text;
    if (editText != null) {
      // Shown as name, dash, ID: name "N" and ID "7" give "N - 7".
      editText.setText(doctor.getName() + " - " + doctor.getDoctorId());
    }
    RadioButton radioButton = owner.activity.doctorViews.radioButton;
    if (radioButton != null) {
      // The radio button is both unselected and unchecked, which clears its highlight as well as
      // its checked state.
      radioButton.setSelected(false);
    }
    RadioButton radioButton2 = owner.activity.doctorViews.radioButton;
    if (radioButton2 != null) {
      radioButton2.setChecked(false);
    }
  }
}
