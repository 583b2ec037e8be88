/*
 * Abstract binding for a card layout whose constructor takes fourteen views but stores only three
 * of them as public fields: the close button, the icon and the label. DEFAULT_VALUE is the
 * constant 0, assigned in a static initializer. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView cardView, ImageButton closeButton, ImageView iconView,
      TextView subtitleView, TextView valueView, TextView labelView, TextView badgeView,
      TextView detailView, TextView footerView, TextView footerIcon, TextView footerLabel,
      TextView footerValue, View sourceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
