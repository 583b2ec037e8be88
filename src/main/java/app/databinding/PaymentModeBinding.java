/*
 * Exposes the image and text views of a payment entry row as public final fields, which callers
 * fill directly because no bindable variables are declared. The container lytPaymentMode is passed
 * to the constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentModeBinding extends ViewDataBinding {
  public final ImageView ivPaymentDone;

  public final ImageView ivPaymentMode;

  public final TextView tvPaymentAmount;

  public final TextView tvPaymentDate;

  public final TextView tvPaymentMethod;

  public final TextView tvTxnId;

  /**
   * Arguments are matched by position, so the subclass must pass the views in exactly this order.
   */
  public PaymentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPaymentDone, ImageView ivPaymentMode, LinearLayout lytPaymentMode,
      TextView tvPaymentAmount, TextView tvPaymentDate, TextView tvPaymentMethod,
      TextView tvTxnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaymentDone = ivPaymentDone;
    this.ivPaymentMode = ivPaymentMode;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTxnId = tvTxnId;
  }
}
