/*
 * Abstract binding for one leave list row. It keeps five text views, for date, duration, status,
 * reason and type. It declares three bindable variables, the leave item, a Context and a click
 * listener, which subclasses write through the abstract setters.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.network.response.leave.LeaveItem;

public abstract class LeaveItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView reasonView;

  @NonNull
  public final TextView typeView;

  @Bindable
  public LeaveItem mItem;

  @Bindable
  public Context mContext;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The leading view argument is not stored; only the five text views are kept.
   */
  public LeaveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View view,
      TextView dateView, TextView durationView, TextView statusView, TextView reasonView,
      TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.durationView = durationView;
    this.statusView = statusView;
    this.reasonView = reasonView;
    this.typeView = typeView;
  }

  public abstract void setItem(@Nullable LeaveItem item);

  public abstract void setContext(@Nullable Context context);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
