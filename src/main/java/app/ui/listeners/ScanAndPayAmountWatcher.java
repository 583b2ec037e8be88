/*
 * Checks the scan-and-pay amount as it is typed. A lone 0 or a leading dot is cleared, a parsable
 * amount is recorded as lastPayment, and an amount above the pending amount draws a warning.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

public final class ScanAndPayAmountWatcher implements TextWatcher {
    public final PayThroughLinkActivity activity;

    public ScanAndPayAmountWatcher(PayThroughLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pymtAmt = String.valueOf(s);
        // Empty text and a lone "." are ignored; "0" and a leading "." pass only to be cleared,
        // and the clearing fires this watcher again with empty text.
        if (pymtAmt.equals("0") || pymtAmt.startsWith(".") || !pymtAmt.isEmpty() && !pymtAmt.equals(".")) {
            if (pymtAmt.equals("0") || pymtAmt.startsWith(".")) {
                ((TextInputEditText) activity.findViewCached(R.id.edtScanAndPayValue)).setText("");
                return;
            }
            float paidAmount = Float.parseFloat(pymtAmt);
            activity.lastPayment = paidAmount;
            // The warning does not reject the amount: with pending 300, typing 350 shows the toast
            // but lastPayment stays 350.
            if (Float.compare(paidAmount, activity.mPendingAmount) > 0) {
                activity.showToast(activity.getResources().getString(R.string.amt_exceed_pending_amt));
            }
        }
    }
}
