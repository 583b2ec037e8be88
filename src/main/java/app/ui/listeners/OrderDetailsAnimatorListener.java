/*
 * When the toggle animation ends, shows the order screen's collection-details layout if the
 * toggled view is selected and hides it otherwise. Start, cancel and repeat events are ignored.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides the collection details once the toggle animation ends
 */
public final class OrderDetailsAnimatorListener implements Animator.AnimatorListener {

    public final OrderDetailsActivity activity;
    /**
     * Its selected state is read only at animation end, so it must be toggled before the animation
     * finishes.
     */
    public final View view;

    public OrderDetailsAnimatorListener(OrderDetailsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // nothing to do
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.isSelected()) {
            LinearLayout linearLayout = (LinearLayout) activity.findViewCached(R.id.lytCollectionDetails);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lytCollectionDetails");
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout linearLayout = (LinearLayout) activity.findViewCached(R.id.lytCollectionDetails);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lytCollectionDetails");
            // GONE rather than INVISIBLE, so the hidden section takes up no layout space.
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // nothing to do
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // nothing to do
    }
}
