/*
 * Moves focus from the fourth OTP box back to the third whenever the fourth box is left empty,
 * which gives backspace navigation between the digit fields. It reads both fields through the
 * activity's cached view lookup.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OTPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpDigit4Watcher implements TextWatcher {
    public final OTPActivity activity;

    public OtpDigit4Watcher(OTPActivity oTPActivity) {
        this.activity = oTPActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Kotlin's parameter check throws if the framework passes a null sequence; otherwise the
        // callback does nothing.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // When digit 4 becomes empty, for example after a delete, focus moves back to digit 3. Any
        // non-empty change leaves focus where it is.
        if (((EditText) this.activity.findViewCached(R.id.edtOTPDigit4)).getText().toString().length() == 0) {
            ((EditText) this.activity.findViewCached(R.id.edtOTPDigit3)).requestFocus();
        }
    }
}
