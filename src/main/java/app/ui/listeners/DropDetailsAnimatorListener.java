/*
 * Shows or hides the drop-details section of the order details screen once a toggle animation
 * finishes. The selected state of the animated view decides the result, so the caller must set
 * that state before the animation ends.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;

public final class DropDetailsAnimatorListener
  implements Animator.AnimatorListener
{
  public final OrderDetailsActivity activity;
  public final View view;

  public void onAnimationStart(Animator animation) {}
  
  public void onAnimationRepeat(Animator animation) {}
  
  /**
   * Visibility 0 is View.VISIBLE and 8 is View.GONE, so the hidden section takes no layout space.
   */
  public void onAnimationEnd(Animator animation)
  {
    // The selected state is read at the end of the animation, not at its start.
    if (view.isSelected())
    {
      LinearLayout lytDropDetails = (LinearLayout)activity.findViewCached(R.id.lytDropDetails);
      Intrinsics.checkNotNullExpressionValue(lytDropDetails, "lytDropDetails");
      lytDropDetails.setVisibility(0);
    }
    else
    {
      LinearLayout lytDropDetails = (LinearLayout)activity.findViewCached(R.id.lytDropDetails);
      Intrinsics.checkNotNullExpressionValue(lytDropDetails, "lytDropDetails");
      lytDropDetails.setVisibility(8);
    }
  }
  
  public void onAnimationCancel(Animator animation) {}
  
  public DropDetailsAnimatorListener(OrderDetailsActivity activity, View view)
  {
    this.activity = activity;
    this.view = view;
  }
}
