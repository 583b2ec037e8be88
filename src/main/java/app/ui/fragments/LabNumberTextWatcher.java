/*
 * Rejects lab numbers that start with zero: after each edit, a leading "0" shows a short warning
 * toast and empties the lab number field.
 */
package app.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils;

public final class LabNumberTextWatcher implements TextWatcher {
    public final LabNumberFragment owner;

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public LabNumberTextWatcher(LabNumberFragment labNumberFragment) {
        this.owner = labNumberFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable section) {
        // Clearing the field fires this watcher again with empty text, which fails the startsWith
        // test, so the reset does not loop; for example "10" is kept while "01" is rejected.
        if (section != null && kotlin.text.StringsKt.startsWith(section, "0", false)) {
            Utils.showShortToast(this.owner, owner.getString(R.string.alert_enter_valid_lab_number));
            ((TextInputEditText) this.owner.findView(R.id.edtEnterLabNumber)).setText("");
        }
    }
}
