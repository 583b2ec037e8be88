package app.ui.listeners;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import c0.p;
import c0.v.b.l;
import c0.v.c.j;
import c0.v.c.k;

/**
 * Opens the cancel-order confirmation dialog with a PickUpDetailsCallback built from this handler.
 * The string argument is not otherwise used.
 */
public final class CancelOrderConfirmHandler
  extends k
  implements l
{
  public final PickUpDetailsActivity activity;

  public final void invoke(String accepted)
  {
    j.e(accepted, "it");
    PickUpDetailsActivity activity = this.activity;
    String localObject = activity.getString(R.string.alert_cancel_order);
    j.d(localObject, "getString(R.string.alert_cancel_order)");
    BaseActivity.showConfirmDialog$default(activity, localObject, null, null, new PickUpDetailsCallback(this), false, null, false, 118, null);
  }
  
  /**
   * Casts to String, so any other argument type throws ClassCastException.
   */
  public Object invoke(Object p1)
  {
    invoke((String)p1);
    return p.a;
  }
  
  public CancelOrderConfirmHandler(PickUpDetailsActivity activity)
  {
    super(1);
    this.activity = activity;
  }
}
