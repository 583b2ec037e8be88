/*
 * On the OTP screen, moves focus back to the first digit field when key code 67
 * (KeyEvent.KEYCODE_DEL) arrives while the second digit field is empty.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OTPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpKeyListener implements View.OnKeyListener {
    public final OTPActivity activity;

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // No key action is checked, so the down and up events of one press can both trigger this.
        if (keyCode == 67 && ((EditText) this.activity.findViewCached(R.id.edtOTPDigit2)).getText().toString().length() == 0) {
            ((EditText) this.activity.findViewCached(R.id.edtOTPDigit1)).requestFocus();
        }
        // Returning false leaves the event unconsumed, so the field still handles the key itself.
        return false;
    }

    public OtpKeyListener(OTPActivity oTPActivity) {
        this.activity = oTPActivity;
    }
}
