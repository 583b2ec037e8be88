/*
 * Abstract binding for one leave card. It exposes the seven views that the concrete subclass fills
 * from its binding slots, and it holds the three variables (item, context, click listener) that
 * the subclass reads in executeBindings. The setters are abstract so that the subclass can record
 * a dirty bit and request a rebind. The getters only return the stored fields.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.network.response.leave.LeaveItem;

/**
 * Binding of layout_leave_item, one leave card: the date thumbnail on its status background, the
 * duration title and span, the status in its colour and who last changed it.
 */
public abstract class LayoutLeaveItemBinding extends ViewDataBinding {
  public final CardView leaveCard;
  public final View leaveCircularDot;
  public final TextView tvLeaveThumbnail;
  public final TextView tvLeaveDurationTitle;
  public final TextView tvLeaveDuration;
  public final TextView tvLeaveStatus;
  public final TextView tvLeaveModifiedBy;

  /**
   * The subclass setters write these fields. Assigning a field directly skips the dirty bit and
   * requestRebind, so the views keep their old content until something else triggers a pass.
   */
  public LeaveItem mItem;
  public Context mContext;
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields.
   */
  public LayoutLeaveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView leaveCard, View leaveCircularDot, TextView tvLeaveThumbnail, TextView tvLeaveDurationTitle,
      TextView tvLeaveDuration, TextView tvLeaveStatus, TextView tvLeaveModifiedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaveCard = leaveCard;
    this.leaveCircularDot = leaveCircularDot;
    this.tvLeaveThumbnail = tvLeaveThumbnail;
    this.tvLeaveDurationTitle = tvLeaveDurationTitle;
    this.tvLeaveDuration = tvLeaveDuration;
    this.tvLeaveStatus = tvLeaveStatus;
    this.tvLeaveModifiedBy = tvLeaveModifiedBy;
  }

  /**
   * Implementations must store the item and schedule a rebind. A null item clears the five texts
   * on the next pass.
   */
  public abstract void setItem(LeaveItem item);

  public abstract void setContext(Context context);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public LeaveItem getItem() {
    return mItem;
  }

  public Context getContext() {
    return mContext;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
