/*
 * Runs when an animation on the order-details screen ends and sets the payment-details layout's
 * visibility from the selected state of the toggle view it was built with. A selected view gives 0
 * (View.VISIBLE) and an unselected one gives 8 (View.GONE). The start and repeat callbacks are
 * empty.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;

/**
 * Shows the payment-details panel when the animation ends with the toggle view
 * selected, hides it otherwise.
 */
public final class PaymentDetailsAnimListener implements Animator.AnimatorListener {

    public final OrderDetailsActivity activity;
    public final View view;

    public PaymentDetailsAnimListener(OrderDetailsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LinearLayout linearLayout;
        int i;
        // The selected state is read when the animation ends, not when it starts, so a toggle
        // flipped during the animation decides the result.
        if (view.isSelected()) {
            linearLayout = (LinearLayout) activity.findViewCached(R.id.lytPaymentDetails);
            i = 0;
        } else {
            linearLayout = (LinearLayout) activity.findViewCached(R.id.lytPaymentDetails);
            i = 8;
        }
        // The cast lookup result is used without a null check, so lytPaymentDetails must be
        // present in the activity.
        linearLayout.setVisibility(i);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
