/*
 * Keeps the payment screen in step with edits to the PhonePe mobile field. Each change passes the
 * field's current text to setOrderTag. If a request was already sent, the sent flag is cleared and
 * the button goes back to the send-request label, so the new number needs a fresh request.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

public final class PhonePeMobileWatcher implements TextWatcher {
    public final PayThroughLinkActivity activity;

    public PhonePeMobileWatcher(PayThroughLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextInputEditText edtPhonePeMobile = (TextInputEditText) activity.findViewCached(R.id.edtPhonePeMobile);
        activity.setOrderTag(String.valueOf(edtPhonePeMobile.getText()));
        // Only the first edit after a sent request resets the button; later edits find the flag
        // false.
        if (activity.phonePeRequestSent) {
            activity.phonePeRequestSent = false;
            TextView tvPhonePeSendRequest = (TextView) activity.findViewCached(R.id.tvPhonePeSendRequest);
            tvPhonePeSendRequest.setText(activity.getResources().getString(R.string.label_send_request));
        }
    }
}
