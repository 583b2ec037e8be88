/*
 * Declares the views and variables shared by leave-item bindings. The constructor keeps six views
 * as final fields and exposes the action button under two names. It drops the guidelines, plain
 * labels and scroll view it is given. The Context, leave item and click listener fields are
 * written by the abstract setters of a subclass and read when it binds.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.network.response.leave.LeaveItem;

public abstract class LeaveItemBaseBinding extends ViewDataBinding {
  public final Button actionButton;

  /** The action button under the name LeaveRevokeFragment reads it by. */
  public final Button btnRevokeRequest;

  public final TextView labelModifiedBy;

  public final TextView startDate;

  public final TextView textView11;

  public final TextView tvLeaveReason;

  public final TextView txtTo;

  public Context mContext;

  public LeaveItem mLeaveItem;

  public View.OnClickListener mClickListener;

  public LeaveItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, TextView labelFrom, TextView labelLeaveReason,
      TextView labelLeaveStatus, TextView labelModifiedBy, TextView labelTo, ScrollView scrollview,
      TextView startDate, TextView textView11, TextView tvLeaveReason, TextView txtTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    // Both fields refer to the same Button, so a listener set through either one affects the same
    // view.
    this.btnRevokeRequest = actionButton;
    this.labelModifiedBy = labelModifiedBy;
    this.startDate = startDate;
    this.textView11 = textView11;
    this.tvLeaveReason = tvLeaveReason;
    this.txtTo = txtTo;
  }

  public abstract void setContext(Context context);

  public abstract void setLeaveItem(LeaveItem leaveItem);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
