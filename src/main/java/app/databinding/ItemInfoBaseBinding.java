/*
 * Abstract base for an item binding that holds an icon and two text views. It also has public
 * fields for a MaterialHistoryItem, a Context and a click listener, which subclasses fill through
 * the three abstract setters.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.material.model.MaterialHistoryItem;

public abstract class ItemInfoBaseBinding extends ViewDataBinding{

  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public MaterialHistoryItem item;
  public Context context;
  public View.OnClickListener clickListener;

  /**
   * The subclass supplies the views after mapping its layout; this constructor only stores them.
   */
  public ItemInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
  public abstract void setItem(MaterialHistoryItem Item);

  public abstract void setContext(Context Context);

  public abstract void setClickListener(View.OnClickListener ClickListener);
}
