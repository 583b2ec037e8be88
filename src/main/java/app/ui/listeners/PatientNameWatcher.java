/*
 * Text watcher on the patient-name field of NewPickUpFragment that resets corporate employee
 * validation after each edit, but only when the fragment's patient-type config value parses to 3.
 * It marks the employee ID as unvalidated and re-enables and clears the employee ID field. It
 * hides the corporate handler views, the patient validation card, the verify button and the
 * documents layout, and shows the employee validation card. The before and during change callbacks
 * do nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PatientNameWatcher implements TextWatcher {
    public final NewPickUpFragment fragment;

    public PatientNameWatcher(NewPickUpFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        TextInputEditText edtNewPickUpPatientName = (TextInputEditText) fragment.findCachedView(R.id.edtNewPickUpPatientName);
        Intrinsics.checkNotNullExpressionValue(edtNewPickUpPatientName, "edtNewPickUpPatientName");
        CharSequence patientName = String.valueOf(edtNewPickUpPatientName.getText());
        ConfigEntity existingPatientTypeConfig = fragment.patientTypeConfig;
        if (existingPatientTypeConfig != null) {
            String value = existingPatientTypeConfig.getConfigValue();

            // A null config or null value skips the reset; a value that is not an integer makes
            // parseInt throw NumberFormatException on every edit.
            if (value != null && Integer.parseInt(value) == 3) {
                // Any edit to the name drops a prior employee check, so the user has to verify
                // again.
                fragment.employeeIdValidated = false;
                Button btnVerifyCorporate = (Button) fragment.findCachedView(R.id.btnVerifyCorporate);
                Intrinsics.checkNotNullExpressionValue(btnVerifyCorporate, "btnVerifyCorporate");
                // 0 is View.VISIBLE; the same button is set to GONE a few steps below, so its
                // final state after this method is hidden.
                btnVerifyCorporate.setVisibility(0);
                TextInputEditText edtNewPickUpLplEmployeeId = (TextInputEditText) fragment.findCachedView(R.id.edtNewPickUpLplEmployeeId);
                Intrinsics.checkNotNullExpressionValue(edtNewPickUpLplEmployeeId, "edtNewPickUpLplEmployeeId");
                edtNewPickUpLplEmployeeId.setEnabled(true);
                // 8 is View.GONE, so the corporate handler's views are taken out of the layout,
                // not just made invisible.
                NewPickUpFragment.getCorporateHandler(fragment).setViewsVisibility(8);
                CardView cvEmployeeValidationLyt = (CardView) fragment.findCachedView(R.id.cvEmployeeValidationLyt);
                Intrinsics.checkNotNullExpressionValue(cvEmployeeValidationLyt, "this@NewPickUpPatientDet\u2026t.cvEmployeeValidationLyt");
                cvEmployeeValidationLyt.setVisibility(0);
                CardView cvPatientValidationLyt = (CardView) fragment.findCachedView(R.id.cvPatientValidationLyt);
                Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                cvPatientValidationLyt.setVisibility(8);
                Button btnVerifyCorporate2 = (Button) fragment.findCachedView(R.id.btnVerifyCorporate);
                Intrinsics.checkNotNullExpressionValue(btnVerifyCorporate2, "this@NewPickUpPatientDet\u2026agment.btnVerifyCorporate");
                btnVerifyCorporate2.setVisibility(8);
                LinearLayout lytDocuments = (LinearLayout) fragment.findCachedView(R.id.lytDocuments);
                // The documents layout is the only view looked up with a null check; the others
                // are asserted non-null and throw if absent from the fragment's view.
                if (lytDocuments != null) {
                    lytDocuments.setVisibility(8);
                }
                ((TextInputEditText) fragment.findCachedView(R.id.edtNewPickUpLplEmployeeId)).setText("");
            }
        }
    }
}
