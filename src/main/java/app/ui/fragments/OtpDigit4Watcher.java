/*
 * Handles the last OTP digit box of a PromoCashFragment. No box follows, so it only moves focus
 * back to the third box when this one is emptied.
 */
package app.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;

public final class OtpDigit4Watcher implements TextWatcher {
    public final PromoCashFragment view;
    public OtpDigit4Watcher(PromoCashFragment fragment) {
        this.view = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A typed digit leaves focus here; only an empty box triggers the move.
        if (((EditText) view.findViewCached(R.id.edtOTPDigit4)).getText().toString().length() == 0) {
            ((EditText) view.findViewCached(R.id.edtOTPDigit3)).requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
