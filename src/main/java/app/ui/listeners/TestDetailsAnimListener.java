/*
 * Runs when an animation on the order-details screen ends and sets the test-details RecyclerView's
 * visibility from the selected state of the toggle view it was built with. A selected view gives 0
 * (View.VISIBLE) and an unselected one gives 8 (View.GONE). The start and repeat callbacks are
 * empty.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;

/**
 * Shows the test-details list when the animation ends with the toggle view
 * selected, hides it otherwise.
 */
public final class TestDetailsAnimListener implements Animator.AnimatorListener {

    public final OrderDetailsActivity activity;
    public final View view;

    public TestDetailsAnimListener(OrderDetailsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        RecyclerView recyclerView;
        int i;
        // The selected state is read when the animation ends, not when it starts, so a toggle
        // flipped during the animation decides the result.
        if (view.isSelected()) {
            recyclerView = (RecyclerView) activity.findViewCached(R.id.rvMyOrdersTestDetails);
            i = 0;
        } else {
            recyclerView = (RecyclerView) activity.findViewCached(R.id.rvMyOrdersTestDetails);
            i = 8;
        }
        // The cast lookup result is used without a null check, so rvMyOrdersTestDetails must be
        // present in the activity.
        recyclerView.setVisibility(i);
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
