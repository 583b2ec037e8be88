/*
 * Declares the view handles for a leave request form and a slot for the click listener that its
 * subclass binds. The constructor receives every view found in the layout but keeps only eight of
 * them as public final fields. These are the submit button, the leave type container, the date,
 * time and reason inputs, and the leave type text. The listener is stored in mClickListener and
 * reaches the views only on the binding pass that follows setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LeaveApplicationBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final RelativeLayout containerLeaveType;

  public final TextInputEditText tvFromDate;

  public final TextInputEditText tvToDate;

  public final TextInputEditText tvLeaveReason;

  public final TextView tvLeaveType;

  public final TextInputEditText tvFromTime;

  public final TextInputEditText tvToTime;

  /**
   * Written by setClickListener and read when bindings execute; assigning it directly does not
   * attach it to any view.
   */
  public View.OnClickListener mClickListener;

  public LeaveApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, RelativeLayout containerFromDate, RelativeLayout containerFromTime,
      RelativeLayout containerLeaveDescription, RelativeLayout containerLeaveType,
      RelativeLayout containerToDate, RelativeLayout containerToTime, ImageView down,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      TextView labelLeaveType, ScrollView scrollView, TextInputLayout tilFromDate,
      TextInputLayout tilFromTime, TextInputLayout tilToDate, TextInputLayout tilToTime,
      TextInputEditText tvFromDate, TextInputEditText tvToDate, TextInputEditText tvLeaveReason,
      TextView tvLeaveType, TextInputEditText tvFromTime, TextInputEditText tvToTime,
      ImageView up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.containerLeaveType = containerLeaveType;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.tvLeaveReason = tvLeaveReason;
    this.tvLeaveType = tvLeaveType;
    this.tvFromTime = tvFromTime;
    this.tvToTime = tvToTime;
  }

  /**
   * Implementations store the listener and set a dirty bit, so the next binding pass attaches it.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
