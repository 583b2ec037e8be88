package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_smart_report, the smart-report offer sheet: the sample-report link, the add
 * and no-thanks buttons and the close button.
 */
public abstract class FragmentSmartReportBinding extends ViewDataBinding {
  public final TextView titleView;
  public final Button primaryButton;
  public final Button secondaryButton;
  public final ImageButton closeButton;

  public FragmentSmartReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Button primaryButton, Button secondaryButton, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
  }
}
