/*
 * Handles taps on the payment action of PaymentMethodActivity. It either submits the order payment
 * directly, opens payment through a link, or warns that no payment option is selected. It reads
 * the activity's fromScreen and selectionStates together with the shared amount. Taps closer than
 * one second apart are dropped, and screens 2 and 105 take the second branch while all others take
 * the first.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentMethodActivity activity;
    /**
     * Held by reference so the amount is read at click time rather than captured at construction.
     */
    public final FloatRef amount;
    /**
     * Time of the last accepted click in milliseconds; holding it in a LongRef lets the value
     * persist across clicks and be shared with whoever created the reference.
     */
    public final LongRef lastClick;

    public PaymentClickListener(PaymentMethodActivity paymentMethodActivity, LongRef longRef, FloatRef floatRef) {
        this.activity = paymentMethodActivity;
        this.lastClick = longRef;
        this.amount = floatRef;
    }

    @Override
    public final void onClick(View view) {
        // A tap at 10000 ms after one accepted at 9500 ms gives 500, which is under 1000, so it is
        // ignored; the stamp only moves on accepted taps.
        if (System.currentTimeMillis() - this.lastClick.element >= 1000) {
            this.lastClick.element = System.currentTimeMillis();
            ArrayList<Boolean> arrayList = new ArrayList<>();
            if (this.activity.fromScreen != 2) {
                if (!(this.activity.fromScreen == 105)) {
                    // On these screens any amount that is not above zero, including a negative
                    // one, skips the selection check and submits directly.
                    if (!(this.amount.element > 0)) {
                        this.activity.submitOrderPayment();
                        return;
                    } else if (this.activity.anySelected(this.activity.selectionStates)) {
                        int selectedCount = 0;
                        if (this.activity.fromScreen == 2 || this.activity.fromScreen == 105) {
                            ArrayList<Boolean> selectionStates = this.activity.selectionStates;
                            // When the last option is the only one selected, pay directly
                            if (selectionStates.get(selectionStates.size() - 1).booleanValue()) {
                                Iterator<Boolean> stateIterator = this.activity.selectionStates.iterator();
                                while (stateIterator.hasNext()) {
                                    if (stateIterator.next().booleanValue()) {
                                        selectedCount++;
                                    }
                                }
                                if (selectedCount == 1) {
                                    this.activity.submitOrderPayment();
                                    return;
                                }
                            }
                        }
                        this.activity.openPayThroughLink(this.activity.selectionStates);
                        return;
                    } else {
                        // With no option selected and a positive amount, a red snackbar anchored
                        // to orderDetailsTv asks the user to pick one.
                        PaymentMethodActivity paymentMethodActivity = this.activity;
                        String message = paymentMethodActivity.getString(R.string.alert_select_one_of_the_payment);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert\u2026elect_one_of_the_payment)");
                        TextView anchorView = (TextView) this.activity.findViewCached(R.id.orderDetailsTv);
                        Intrinsics.checkNotNullExpressionValue(anchorView, "orderDetailsTv");
                        paymentMethodActivity.showColoredSnackbar(message, anchorView, R.color.colorCherryRed);
                        return;
                    }
                }
            }
            ArrayList<Boolean> arrayList3 = new ArrayList<>();
            // Screens 2 and 105 submit directly only for an amount of exactly zero; a negative
            // amount falls through to the selection check.
            if (this.amount.element == 0.0f) {
                this.activity.submitOrderPayment();
            } else if (this.activity.anySelected(this.activity.selectionStates)) {
                int selectedCount = 0;
                if (this.activity.fromScreen == 2 || this.activity.fromScreen == 105) {
                    ArrayList<Boolean> selectionStates = this.activity.selectionStates;
                    // For example, states [false, false, true] count 1 and submit, while [true,
                    // false, true] count 2 and open the link. An empty list would make the index
                    // -1 and throw.
                    if (selectionStates.get(selectionStates.size() - 1).booleanValue()) {
                        Iterator<Boolean> stateIterator = this.activity.selectionStates.iterator();
                        while (stateIterator.hasNext()) {
                            if (stateIterator.next().booleanValue()) {
                                selectedCount++;
                            }
                        }
                        if (selectedCount == 1) {
                            this.activity.submitOrderPayment();
                            return;
                        }
                    }
                }
                this.activity.openPayThroughLink(this.activity.selectionStates);
            } else {
                PaymentMethodActivity paymentMethodActivity2 = this.activity;
                String message = paymentMethodActivity2.getString(R.string.alert_select_one_of_the_payment);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert\u2026elect_one_of_the_payment)");
                TextView anchorView = (TextView) this.activity.findViewCached(R.id.orderDetailsTv);
                Intrinsics.checkNotNullExpressionValue(anchorView, "orderDetailsTv");
                paymentMethodActivity2.showColoredSnackbar(message, anchorView, R.color.colorCherryRed);
            }
        }
    }
}
