/*
 * Watches the cash amount field of the payment screen. Each valid number typed is parsed, stored
 * as the activity's last payment and compared with the pending amount, with a toast when it is
 * larger; input of exactly "0" or starting with a dot clears the field instead.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CashAmountWatcher implements TextWatcher {
    public final PayThroughLinkActivity activity;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = String.valueOf(charSequence);

        // Example: "0" or ".5" falls through to clear the field, while "05" or "12.5" is parsed.
        // An empty string or a lone "." passes here but fails the next check, so the field is left
        // as it is.
        if (!(Intrinsics.areEqual(text, "0") || kotlin.text.StringsKt.startsWith(text, ".", false))) {
            if (text.length() > 0 && !Intrinsics.areEqual(text, ".")) {
                float paidAmt = Float.parseFloat(text);
                activity.setOrderTag("1234567890");
                activity.lastPayment = paidAmt;
                // Float.compare makes this a strict check, so an amount equal to the pending
                // amount raises no toast.
                if (Float.compare(paidAmt, activity.mPendingAmount) > 0) {
                    String string =
                            activity.getResources().getString(R.string.amt_exceed_pending_amt);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…g.amt_exceed_pending_amt)");
                    activity.showToast(string);
                }
            }
            return;
        }
        TextInputEditText edtPayThroughCashValue = (TextInputEditText) activity.findViewCached(
                R.id.edtPayThroughCashValue);
        // Setting empty text fires this watcher again with "", which takes the ignore path, so no
        // loop follows.
        edtPayThroughCashValue.setText("");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public CashAmountWatcher(PayThroughLinkActivity payThroughLinkActivity) {
        this.activity = payThroughLinkActivity;
    }
}
