/*
 * Moves focus back from the fourth OTP digit box to the third when delete is pressed while the
 * fourth box is already empty.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OTPActivity;

import kotlin.jvm.internal.Intrinsics;

// Handle OTP digit 4 key events
public final class OtpDigit4KeyListener implements View.OnKeyListener {

    public final OTPActivity activity;

    public OtpDigit4KeyListener(OTPActivity activity) {
        this.activity = activity;
    }
    @Override

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
                // The key action is not checked, so both the press and the release of delete run
                // this test.
                if ((int) keyCode == KeyEvent.KEYCODE_DEL) {
                    String lastdigit = ((EditText) activity.findViewCached(R.id.edtOTPDigit4)).getText().toString();
                    if (lastdigit.length() == 0) {
                        ((EditText) activity.findViewCached(R.id.edtOTPDigit3)).requestFocus();
                    }
                }
                // Returning false leaves the event unconsumed, so the normal delete handling of
                // the box still runs.
                return false;

    }
}
