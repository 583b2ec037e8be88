/*
 * Handles two PaymentMethodActivity clicks behind a one-second debounce held in a Kotlin
 * Ref.LongRef. The time of the last accepted click persists between clicks in that ref. Index 0
 * submits the order payment unless the order's payment status is 2, in which case it shows the
 * slot-expired dialog. Index 1 finishes the activity when fromScreen is 110 and otherwise shows
 * that dialog.
 */
package unnamed;

import android.view.View;

import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem;
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity;

import kotlin.jvm.internal.Ref;

public final class PaymentClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;
    /**
     * Must be a Ref.LongRef and is cast on each click. Listeners built with the same ref share one
     * debounce window.
     */
    public final Object lastClickTime;

    public PaymentClickListener(int index, Object target, Object lastClickTime) {
        this.index = index;
        this.target = target;
        this.lastClickTime = lastClickTime;
    }

    @Override
    public final void onClick(View view) {
        Integer paymentStatus = null;
        switch (index) {
            case 0: {
                // Ignores clicks that follow the previous one within a second
                long currentTimeMillis = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) lastClickTime;
                // If element holds 10000, a click at 10600 differs by 600 and is ignored without
                // updating element, while a click at 11000 passes.
                if (currentTimeMillis - lastClick.element >= 1000) {
                    // The clock is read a second time instead of reusing currentTimeMillis, so the
                    // stored value can be slightly later.
                    lastClick.element = System.currentTimeMillis();
                    OrderInfoItem orderInfo = ((PaymentMethodActivity) target).orderInfo;
                    if (orderInfo != null) {
                        paymentStatus = orderInfo.getPaymentStatus();
                    }
                    // A missing orderInfo or a null status counts as "not 2", so the payment is
                    // submitted.
                    if (paymentStatus == null || paymentStatus.intValue() != 2) {
                        ((PaymentMethodActivity) target).submitOrderPayment();
                    } else {
                        ((PaymentMethodActivity) target).showSlotExpiredDialog();
                    }
                }
                break;
            }
            case 1: {
                long currentTimeMillis = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) lastClickTime;
                if (currentTimeMillis - lastClick.element >= 1000) {
                    // Same debounce as for index 0, on the same ref.
                    lastClick.element = System.currentTimeMillis();
                    PaymentMethodActivity activity = (PaymentMethodActivity) target;
                    if (activity.fromScreen != 110) {
                        activity.showSlotExpiredDialog();
                    } else {
                        activity.finish();
                    }
                }
                break;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
