/*
 * Moves focus around the third OTP digit box of a PromoCashFragment. One character sends focus on
 * to the fourth box, and clearing the box sends it back to the second.
 */
package app.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;

public final class OtpDigit3Watcher implements TextWatcher {
    public final PromoCashFragment view;
    public OtpDigit3Watcher(PromoCashFragment fragment) {
        this.view = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checked in order: length 1 goes forward, length 0 goes back, and any other length
        // changes nothing. For example, typing a digit moves focus to box four.
        if (((EditText) view.findViewCached(R.id.edtOTPDigit3)).getText().toString().length() == 1) {
            ((EditText) view.findViewCached(R.id.edtOTPDigit4)).requestFocus();
        } else if (((EditText) view.findViewCached(R.id.edtOTPDigit3)).getText().toString().length() == 0) {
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
