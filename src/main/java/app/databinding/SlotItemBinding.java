/*
 * Abstract binding for one time-slot row that keeps a card, a check box and two text views. It
 * declares three bindable variables, a Context, the SlotItemModel and a click listener, which
 * subclasses write through the abstract setters.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.models.SlotItemModel;

public abstract class SlotItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView infoView;

  @Bindable
  public Context mContext;

  @Bindable
  public SlotItemModel mModel;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Each view argument is stored in the field of the same name.
   */
  public SlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CheckBox checkBox, TextView timeView, TextView infoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.checkBox = checkBox;
    this.timeView = timeView;
    this.infoView = infoView;
  }

  public abstract void setContext(@Nullable Context context);

  public abstract void setModel(@Nullable SlotItemModel model);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
