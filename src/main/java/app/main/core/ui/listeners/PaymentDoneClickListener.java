package app.main.core.ui.listeners;

import android.view.View;

import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;
import kotlin.jvm.internal.Ref;

/** "Payment done" on PayThroughLinkActivity: submits the payment, ignoring clicks within one second of the last handled one. */
public final class PaymentDoneClickListener implements View.OnClickListener {

    public final PayThroughLinkActivity activity;
    public final Ref.LongRef lastClickTime;

    public PaymentDoneClickListener(PayThroughLinkActivity activity, Ref.LongRef lastClickTime) {
        this.activity = activity;
        this.lastClickTime = lastClickTime;
    }

    @Override
    public final void onClick(View it) {
        if (System.currentTimeMillis() - this.lastClickTime.element >= 1000) {
            this.lastClickTime.element = System.currentTimeMillis();
            this.activity.submitPayment();
        }
    }
}
