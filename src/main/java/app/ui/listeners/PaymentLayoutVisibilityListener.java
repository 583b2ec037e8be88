/*
 * At the end of an animation, sets the visibility of the payment details layout on the pick-up
 * details screen from the selected state of the given view. Selected shows the layout; unselected
 * sets it to GONE, so it takes no space. The start and repeat callbacks do nothing.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentLayoutVisibilityListener implements Animator.AnimatorListener {
    public final PickUpDetailsActivity activity;
    public final View view;

    public PaymentLayoutVisibilityListener(PickUpDetailsActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

    public void onAnimationStart(Animator animation) {
        }

    public void onAnimationRepeat(Animator animation) {
        }

    public void onAnimationEnd(Animator animation) {
            LinearLayout lytMyBookingsPaymentDetails;
            int visibility;
            if (view.isSelected()) {
                lytMyBookingsPaymentDetails = (LinearLayout) activity.findViewCached(R.id.lytMyBookingsPaymentDetails);
                // A missing layout makes this check throw, so the visibility is not changed.
                Intrinsics.checkNotNullExpressionValue(lytMyBookingsPaymentDetails, "lytMyBookingsPaymentDetails");
                visibility = View.VISIBLE;
            } else {
                lytMyBookingsPaymentDetails = (LinearLayout) activity.findViewCached(R.id.lytMyBookingsPaymentDetails);
                Intrinsics.checkNotNullExpressionValue(lytMyBookingsPaymentDetails, "lytMyBookingsPaymentDetails");
                visibility = View.GONE;
            }
            // Both branches look up the same layout, and only the visibility value differs between
            // them.
            lytMyBookingsPaymentDetails.setVisibility(visibility);
        }

    public void onAnimationCancel(Animator animation) {
        }

}
