/*
 * Moves focus between the one-character OTP boxes as the third box changes. Once it holds one
 * character, focus goes to the fourth box, and when it is emptied, focus returns to the second.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OTPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpDigit3Watcher implements TextWatcher {
    public final OTPActivity activity;

    public OtpDigit3Watcher(OTPActivity oTPActivity) {
        this.activity = oTPActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // Length is read back from the view rather than from the Editable argument; any other
        // length, such as two characters, leaves focus where it is.
        if (((EditText) this.activity.findViewCached(R.id.edtOTPDigit3)).getText().toString().length() == 1) {
            ((EditText) this.activity.findViewCached(R.id.edtOTPDigit4)).requestFocus();
        } else if (((EditText) this.activity.findViewCached(R.id.edtOTPDigit3)).getText().toString().length() == 0) {
            ((EditText) this.activity.findViewCached(R.id.edtOTPDigit2)).requestFocus();
        }
    }
}
