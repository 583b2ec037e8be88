package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_paytm_scan, the Paytm QR sheet: its close button, the amount to pay and the
 * image the QR code is drawn into.
 */
public abstract class FragmentPaytmScanBinding extends ViewDataBinding {
  public final ImageButton closeButton;
  public final TextView tvAmountToPay;
  public final ImageView iconView;

  public FragmentPaytmScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView tvAmountToPay, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.tvAmountToPay = tvAmountToPay;
    this.iconView = iconView;
  }
}
