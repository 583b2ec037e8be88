/*
 * When an animation ends, shows or hides the pick-up details section based on whether the given
 * view is selected. Selected gives VISIBLE, and unselected gives GONE.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;

import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

// Animation Listener to control payment details visibility
public final class PaymentDetailsAnimationListener implements Animator.AnimatorListener {
    public final PickUpDetailsActivity activity;
    public final View view;

    public PaymentDetailsAnimationListener(PickUpDetailsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The selected state is read when the animation finishes, so the section follows the
        // view's state at that moment.
        activity.setPickUpDetailsVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
