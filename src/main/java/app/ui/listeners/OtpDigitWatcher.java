/*
 * Moves focus from the first OTP digit field to the second once the first holds one character.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OTPActivity;

public final class OtpDigitWatcher implements TextWatcher {
    public final OTPActivity activity;

    public OtpDigitWatcher(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the first field, not s; two or more characters, as from a paste, leave focus where
        // it is.
        if (((EditText) activity.findViewCached(R.id.edtOTPDigit1)).getText().toString().length() == 1)     //size as per your requirement
            ((EditText) activity.findViewCached(R.id.edtOTPDigit2)).requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
