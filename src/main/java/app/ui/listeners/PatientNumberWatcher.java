/*
 * Watches the patient mobile field of the new pick-up fragment and drives the patient lookup.
 * Input starting with 1 to 5 is rejected with a toast and cleared. A 10-character entry starts
 * searchPatient once, guarded by fragment.fetchAllowed, and other edits re-arm the search and drop
 * any loaded patient.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.location.LplLocationService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener to listen for patient mobile number
 */
public final class PatientNumberWatcher implements TextWatcher {

    public final NewPickUpFragment fragment;

    public PatientNumberWatcher(NewPickUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {

        // numbers starting with 1 to 5 are rejected
        if (s != null && (kotlin.text.StringsKt.startsWith((CharSequence) s, (CharSequence) "5", false) ||
                kotlin.text.StringsKt.startsWith((CharSequence) s, (CharSequence) "4", false) ||
                kotlin.text.StringsKt.startsWith((CharSequence) s, (CharSequence) "3", false) ||
                kotlin.text.StringsKt.startsWith((CharSequence) s, (CharSequence) "2", false) ||
                kotlin.text.StringsKt.startsWith((CharSequence) s, (CharSequence) "1", false))) {
            String mobileNumberError = fragment.getString(R.string.alert_enter_valid_mobile_number);
            // Clearing the field below fires this watcher again with empty text, which takes the
            // else path and resets fetchAllowed, patientLoaded and the proceed selection.
            LplLocationService.LocationListener.Utils.showShortToast(fragment, mobileNumberError);
            ((TextInputEditText) fragment.findViewCached(R.id.edtNewPickUpMobile)).setText("");
        } else {
            // complete 10-digit number entered
            if (s != null && s.length() == 10 && fragment.fetchAllowed) {
                LplLocationService.LocationListener.Utils.hideKeyPad(fragment);
                Button tvNewPickUpPatientProceed = (Button) fragment.findViewCached(R.id.tvNewPickUpPatientProceed);
                Intrinsics.checkNotNullExpressionValue(tvNewPickUpPatientProceed, "tvNewPickUpPatientProceed");
                // A selected proceed button returns early, before the search and before the reset
                // at the end, so fetchAllowed stays true.
                if (tvNewPickUpPatientProceed.isSelected()) {
                    return;
                }
                fragment.searchPatient();
                fragment.setFormState(3);

                // Blocks a repeat search while the text stays the same; for example, deleting the
                // tenth digit re-arms the search and typing it again searches once more.
                fragment.fetchAllowed = false;
                fragment.patientLoaded = false;

                fragment.patientLiveData.setValue(null);

                String message = "inside afterTextChanged :::::::::";
                Intrinsics.checkNotNullParameter("test", "tag");
                Intrinsics.checkNotNullParameter(message, "message");
            } else {
                // Also reached at length 10 when fetchAllowed is false, so an edit that keeps ten
                // characters re-arms the search and the next such edit triggers it.
                fragment.fetchAllowed = true;
                fragment.patientLoaded = false;

                fragment.patientLiveData.setValue(null);
            }
            fragment.proceedSelected = false;
            Button button = (Button) fragment.findViewCached(R.id.tvNewPickUpPatientProceed);
            Intrinsics.checkNotNullExpressionValue(button, "tvNewPickUpPatientProceed");
            button.setSelected(false);
        }
    }
}
