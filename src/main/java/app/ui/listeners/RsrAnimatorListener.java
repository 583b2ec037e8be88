/*
 * After the animation on the given view finishes, shows the activity's details when that view is
 * selected and hides them otherwise, using View.VISIBLE (0) and View.GONE (8); start, repeat and
 * cancel do nothing.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;

import com.peldevex.phlebo.ui.activities.RSRActivity;

public final class RsrAnimatorListener implements Animator.AnimatorListener {
    public final RSRActivity activity;
    public final View view;

    public RsrAnimatorListener(RSRActivity rSRActivity, View view) {
        this.activity = rSRActivity;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        RSRActivity.setDetailsVisibility(this.activity, this.view.isSelected() ? 0 : 8);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
