/*
 * Asks the user to confirm cancelling an order from the pick-up details screen whenever this
 * one-argument function is invoked. It shows the cancel-order alert string through the shared
 * confirm dialog, and a PickUpDetailsCallback wrapping this handler receives the dialog's result.
 */
package app.ui.listeners;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelOrderConfirmHandler
  extends Lambda
  implements Function1
{
  public final PickUpDetailsActivity activity;

  public final void invoke(String accepted)
  {
    // The string argument is only checked for null; its value does not affect the dialog.
    Intrinsics.checkNotNullParameter(accepted, "it");
    PickUpDetailsActivity activity = this.activity;
    String localObject = activity.getString(R.string.alert_cancel_order);
    Intrinsics.checkNotNullExpressionValue(localObject, "getString(R.string.alert_cancel_order)");
    BaseActivity.showConfirmDialog(activity, localObject, null, null, new PickUpDetailsCallback(this), false, null, false, 118, null);
  }
  
  /**
   * Generic Function1 entry point: casts the argument to String, so any other type throws
   * ClassCastException, and returns Unit.
   */
  public Object invoke(Object p1)
  {
    invoke((String)p1);
    return Unit.INSTANCE;
  }
  
  public CancelOrderConfirmHandler(PickUpDetailsActivity activity)
  {
    super(1);
    this.activity = activity;
  }
}
