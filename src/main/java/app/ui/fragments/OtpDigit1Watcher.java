/*
 * Moves focus from the first OTP digit box of a PromoCashFragment to the second once the first
 * holds exactly one character; only afterTextChanged acts.
 */
package app.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;

public final class OtpDigit1Watcher implements TextWatcher {
    public final PromoCashFragment view;
    public OtpDigit1Watcher(PromoCashFragment fragment) {
        this.view = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field through the fragment's view cache rather than the Editable; a length of
        // 0 or 2 leaves focus where it is.
        if (((EditText) view.findViewCached(R.id.edtOTPDigit1)).getText().toString().length() == 1) {
            ((EditText) view.findViewCached(R.id.edtOTPDigit2)).requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
