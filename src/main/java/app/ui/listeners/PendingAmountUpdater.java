/*
 * Books a received scan-and-pay amount on the payment screen. The typed amount is taken off the
 * due and pending totals and added to the paid total. The pending total is rounded through
 * mFormat, and the received label and pending text are refreshed. When isBelowOne holds for the
 * new pending total, the amount field and received button are disabled and the toolbar is set up
 * again.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

import app.ui.fragments.PayTmScanFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PendingAmountUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final PayTmScanFragment helper;
    public final PayThroughLinkActivity activity;

    public PendingAmountUpdater(PayTmScanFragment helper, PayThroughLinkActivity activity) {
        super(0);
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        TextInputEditText edtScanAndPayValue = (TextInputEditText) activity.findViewCached(R.id.edtScanAndPayValue);
        // parseFloat throws NumberFormatException on empty or non-numeric text, before any total
        // changes.
        activity.lastPaidAmount = Float.parseFloat(String.valueOf(edtScanAndPayValue.getText()));
        activity.dueAmount -= activity.lastPaidAmount;
        activity.paidAmount += activity.lastPaidAmount;
        // All three move by the same amount: pending 500 with 200 entered leaves pending 300 and
        // raises paid by 200.
        activity.mPendingAmount -= activity.lastPaidAmount;

        String formatted = activity.mFormat.format(Float.valueOf(activity.mPendingAmount));
        // Formatting and parsing back keeps pending at mFormat's precision; parseFloat needs that
        // output to be plain digits and a dot.
        activity.mPendingAmount = Float.parseFloat(formatted);
        if (LplLocationService.LocationListener.Utils.isBelowOne(activity.mPendingAmount)) {
            activity.setupToolbar((Toolbar) activity.findViewCached(R.id.toolBar), false, false);
            TextInputEditText scanAndPayValue = (TextInputEditText) activity.findViewCached(R.id.edtScanAndPayValue);
            scanAndPayValue.setEnabled(false);
            scanAndPayValue.setClickable(false);
            TextView scanAndPayReceived = (TextView) activity.findViewCached(R.id.tvScanAndPayReceived);
            scanAndPayReceived.setEnabled(false);
            scanAndPayReceived.setClickable(false);
        }
        TextView tvScanAndPayReceived = (TextView) activity.findViewCached(R.id.tvScanAndPayReceived);
        tvScanAndPayReceived.setText(helper.getString(R.string.received));
        TextView tvPayThroughLinkPendingAmountValue = (TextView) activity.findViewCached(R.id.tvPayThroughLinkPendingAmountValue);
        // %.0f rounds away the decimals, so a pending 299.6 shows as 300.
        tvPayThroughLinkPendingAmountValue.setText(String.format("%s %.0f",
                helper.getString(R.string.rupee_sym), activity.mPendingAmount));
        return Unit.INSTANCE;
    }
}
