/*
 * Flips a view's selected state on click, rotates the view to match, and then shows or hides the
 * doctor details section of the task summary screen. The visibility change happens only after the
 * 400 ms rotation ends. It reads the selected state at that point.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;

import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final TaskSummaryDetailsActivity activity;

    public ExpandToggleClickListener(TaskSummaryDetailsActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Selection is flipped first so that the rotation target and the later visibility both
        // read the new state. A selected view rotates to 0 degrees and an unselected one to 180.
        it.setSelected(!it.isSelected());
        it.animate()
                .rotation(it.isSelected() ? 0.0F : 180.0F)
                .setDuration(400L)
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        View view = it;
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // Maps the selected state to 0 (View.VISIBLE) and the unselected state to
                        // 8 (View.GONE). The other animator callbacks do nothing.
                        TaskSummaryDetailsActivity.setDoctorDetailsVisibility(activity, view.isSelected() ? 0 : 8);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                })
                .start();
    }
}
