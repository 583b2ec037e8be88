/*
 * Moves focus back to the second OTP digit when delete is pressed in an empty third digit field.
 */
package app.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.peldevex.phlebo.R;

import kotlin.jvm.internal.Intrinsics;

public final class OtpDigit3BackspaceListener implements View.OnKeyListener {
    public final PromoCashFragment owner;

    public OtpDigit3BackspaceListener(PromoCashFragment promoCashFragment) {
        this.owner = promoCashFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // A non-empty field keeps focus, so delete removes its own character first.
        if (keyCode == KeyEvent.KEYCODE_DEL && ((EditText) this.owner.findViewCached(R.id.edtOTPDigit3)).getText().toString().length() == 0) {
            ((EditText) this.owner.findViewCached(R.id.edtOTPDigit2)).requestFocus();
        }
        // Returning false leaves the key event unconsumed, so the field's normal delete handling
        // still runs.
        return false;
    }
}
