/*
 * Abstract base that ItemSlotBinding extends. It stores the five views that binding maps: two
 * image buttons, an icon and two texts. It also declares the item, context and click-listener
 * fields that the setters fill and executeBindings reads.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.material.model.MaterialRequestItem;

public abstract class ItemSlotBaseBinding extends ViewDataBinding{

  public final ImageButton btnAction;
  public final ImageButton btnCancel;
  public final ImageView ivIcon;
  public final TextView tvLabel;
  public final TextView tvValue;
  public MaterialRequestItem mItem;
  public Context mContext;
  public View.OnClickListener mClickListener;

  /**
   * Views arrive already cast. ItemSlotBinding picks its slots to follow this parameter order:
   * action, cancel, icon, label, value.
   */
  public ItemSlotBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAction, ImageButton btnCancel, ImageView ivIcon,
      TextView tvLabel, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }
  public abstract void setItem(MaterialRequestItem Item);

  public abstract void setContext(Context Context);

  public abstract void setClickListener(View.OnClickListener ClickListener);
}
