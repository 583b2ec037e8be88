/*
 * Animator listener that, once an animation ends, calls the TaskSummaryDetailsActivity's
 * setVisibility according to whether the given view is selected. Start and repeat events are
 * ignored, and cancel does nothing of its own.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;

import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

/**
 * Listener that updates the edit views' visibility in {@link TaskSummaryDetailsActivity}
 * when the animation ends.
 *
 */

public final class SlotAnimatorListener implements Animator.AnimatorListener {
  public final TaskSummaryDetailsActivity activity;
  public final View view;

  public SlotAnimatorListener(TaskSummaryDetailsActivity taskSummaryDetailsActivity, View view) {
    this.activity = taskSummaryDetailsActivity;
    this.view = view;
  }

  @Override public void onAnimationStart(Animator animator) {
  }

  @Override public void onAnimationEnd(Animator animator) {
    SlotInfo slotInfo = TaskSummaryDetailsActivity.slotInfo;
    // A selected view gives View.VISIBLE and an unselected one View.GONE. The state is read when
    // the animation ends, and a cancelled animation also reaches this point.
    activity.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
  }

  @Override public void onAnimationCancel(Animator animator) {
  }

  @Override public void onAnimationRepeat(Animator animator) {
  }
}
