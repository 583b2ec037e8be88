/*
 * Holds the typed view fields of a home-list task card and four variables that a list adapter sets
 * for each row. The constructor only stores the views that the implementing subclass extracts from
 * the layout. The setters are abstract, so the subclass can record which variable changed and
 * schedule a rebind. The getters return the last stored value. Because the m-prefixed fields are
 * public, assigning one directly skips the subclass's dirty bit, and the card is not refreshed.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.network.response.task.TaskItem;

/**
 * Binding of item_home_list, one task card of the home list: the task, its context, the click
 * listener every button routes to, and the row position.
 */
public abstract class ItemHomeListBinding extends ViewDataBinding {
  public final CardView orderItemCard;
  public final View sideStrip;
  public final TextView tvItemType;
  public final TextView tvName;
  public final TextView tvSlot;
  /**
   * distanceAgentHome, ivInfoImage and tvTestName are filled by no expression in executeBindings,
   * so the caller sets them through these fields.
   */
  public final TextView distanceAgentHome;
  public final ImageView ivInfoImage;
  public final TextView tvTestName;
  public final ImageButton btnCall;
  public final ImageButton btnDelay;
  public final ImageButton btnLocationHome;
  public final TextView tvTestsIncluded;

  /**
   * Source of the card's texts and colours. While it is null, executeBindings leaves those views
   * as they are.
   */
  public TaskItem mTaskItem;
  /**
   * Needed only for the item-type colour and side-strip background. While it is null, those two
   * are skipped.
   */
  public Context mContext;
  /**
   * Shared by the card and all three buttons, so the listener must tell them apart by the View it
   * receives.
   */
  public View.OnClickListener mClickListener;
  /**
   * Stored only; changing it schedules no rebind and changes no view.
   */
  public Integer mPosition;

  public ItemHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView orderItemCard, View sideStrip, TextView tvItemType, TextView tvName, TextView tvSlot,
      TextView distanceAgentHome, ImageView ivInfoImage, TextView tvTestName, ImageButton btnCall,
      ImageButton btnDelay, ImageButton btnLocationHome, TextView tvTestsIncluded) {
    // The subclass passes 0 as the local field count because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderItemCard = orderItemCard;
    this.sideStrip = sideStrip;
    this.tvItemType = tvItemType;
    this.tvName = tvName;
    this.tvSlot = tvSlot;
    this.distanceAgentHome = distanceAgentHome;
    this.ivInfoImage = ivInfoImage;
    this.tvTestName = tvTestName;
    this.btnCall = btnCall;
    this.btnDelay = btnDelay;
    this.btnLocationHome = btnLocationHome;
    this.tvTestsIncluded = tvTestsIncluded;
  }

  public abstract void setTaskItem(TaskItem taskItem);

  public abstract void setContext(Context context);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setPosition(Integer position);

  public TaskItem getTaskItem() {
    return mTaskItem;
  }

  public Context getContext() {
    return mContext;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Returns null until setPosition is called.
   */
  public Integer getPosition() {
    return mPosition;
  }
}
