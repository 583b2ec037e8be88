/*
 * Checks the amount typed on the pay-through-link screen as it changes. It clears an entry of "0"
 * or one starting with ".", stores a parsed amount as lastPayment, and reverts an amount above the
 * pending amount with a toast. After that, once an order exists, it picks the send-link or
 * verify-link state by comparing the resulting text with statusText.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PayAmountWatcher implements TextWatcher {
    public final PayThroughLinkActivity activity;

    public PayAmountWatcher(PayThroughLinkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String value = String.valueOf(text);
        // Example: "0" or ".5" clears the field, while "05" or "0.5" pass this test.
        if (!Intrinsics.areEqual(value, "0") && !kotlin.text.StringsKt.startsWith(value, ".", false)) {
            // Empty text skips parsing, so clearing the field leaves lastPayment at its earlier
            // value.
            if (value.length() > 0 && !Intrinsics.areEqual(value, ".")) {
                float amount = Float.parseFloat(value);
                PayThroughLinkActivity owner = this.activity;
                // lastPayment is stored before the pending check, so it also records an amount
                // that is about to be reverted.
                owner.lastPayment = amount;
                // The pending amount is formatted with mFormat and parsed back, so the comparison
                // uses its formatted value rather than the raw float.
                String pendingText = owner.mFormat.format(Float.valueOf(owner.mPendingAmount));
                Intrinsics.checkNotNullExpressionValue(pendingText, "mFormat.format(mPendingAmount)");
                // Amounts above the pending amount are cut back to the text before the edit
                if (amount > Float.parseFloat(pendingText) && start > 0) {
                    EditText amountField = (TextInputEditText) this.activity
                            ._$_findCachedViewById(R.id.edtPayThroughLinkAmount);
                    // Keeps only the text before the edited range. Example: with pending 500,
                    // typing a fourth digit at start 3 into "500" gives "5000", which is cut back
                    // to "500". An edit at start 0 is never trimmed because of the start > 0 test.
                    String trimmedText = value.substring(0, start);
                    Intrinsics.checkNotNullExpressionValue(trimmedText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    // setText runs this watcher again with the shorter text, and that nested call
                    // then passes the pending check.
                    amountField.setText(trimmedText);
                    // value is updated so that the state check below compares the trimmed text.
                    value = trimmedText;
                    ((TextInputEditText) this.activity
                            ._$_findCachedViewById(R.id.edtPayThroughLinkAmount))
                            .setSelection(trimmedText.length());
                    PayThroughLinkActivity current = this.activity;
                    String message = current.getResources().getString(R.string.pymt_less_than_pending_amt);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026mt_less_than_pending_amt)");
                    current.showToast(message);
                }
            }
        } else {
            ((TextInputEditText) this.activity._$_findCachedViewById(R.id.edtPayThroughLinkAmount))
                    .setText("");
        }

        // As in the mobile watcher, the state toggles only after orderCreated is set. Matching
        // statusText shows the verify state, and any other text shows the send state.
        if (this.activity.orderCreated) {
            if (!value.equals(this.activity.statusText)) {
                this.activity.showSendLinkState();
            } else {
                this.activity.showVerifyLinkState();
            }
        }

    }
}
