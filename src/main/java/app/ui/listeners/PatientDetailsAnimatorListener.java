/*
 * Shows or hides the patient personal details section of the order details screen when a toggle
 * animation ends. The result follows the selected state of the animated view at that moment, so
 * callers set that state before or during the animation. Start, repeat and cancel events do
 * nothing.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;

public final class PatientDetailsAnimatorListener
  implements Animator.AnimatorListener
{
  public final OrderDetailsActivity activity;
  public final View view;

  public void onAnimationStart(Animator animation) {}
  
  public void onAnimationRepeat(Animator animation) {}
  
  /**
   * A cancelled animation still reaches onAnimationEnd, so the section is updated in that case
   * too.
   */
  public void onAnimationEnd(Animator animation)
  {
    if (view.isSelected())
    {
      LinearLayout lytPatientPersonalDetails = (LinearLayout)activity.findViewCached(R.id.lytPatientPersonalDetails);
      Intrinsics.checkNotNullExpressionValue(lytPatientPersonalDetails, "lytPatientPersonalDetails");
      // 0 is View.VISIBLE.
      lytPatientPersonalDetails.setVisibility(0);
    }
    else
    {
      LinearLayout lytPatientPersonalDetails = (LinearLayout)activity.findViewCached(R.id.lytPatientPersonalDetails);
      Intrinsics.checkNotNullExpressionValue(lytPatientPersonalDetails, "lytPatientPersonalDetails");
      // 8 is View.GONE, which removes the section from layout instead of just hiding it.
      lytPatientPersonalDetails.setVisibility(8);
    }
  }
  
  public void onAnimationCancel(Animator animation) {}
  
  public PatientDetailsAnimatorListener(OrderDetailsActivity activity, View view)
  {
    this.activity = activity;
    this.view = view;
  }
}
