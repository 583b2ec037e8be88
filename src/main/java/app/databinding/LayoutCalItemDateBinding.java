/*
 * Holds the view fields of one day cell in the horizontal calendar and three variables: the
 * CalendarDay shown, the highlight switch and the tap listener. The constructor only stores the
 * views that the implementing subclass extracts. The abstract setters let that subclass flag each
 * change and schedule a rebind, and the getters return the stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.picker.CalendarDay;

/**
 * Binding of layout_cal_item_date, one day cell of the horizontal calendar: the week-day name over
 * the two-digit day number.
 */
public abstract class LayoutCalItemDateBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final TextView weekView;
  public final TextView numberView;

  /**
   * While it is null, the subclass empties both texts.
   */
  public CalendarDay mItem;
  /**
   * A Boolean so that it can be unset. The subclass unboxes null as false.
   */
  public Boolean mHighlightCurrent;
  /**
   * Attached to the whole container, so a tap anywhere on the cell reaches it.
   */
  public View.OnClickListener mClickListener;

  public LayoutCalItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView weekView, TextView numberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.weekView = weekView;
    this.numberView = numberView;
  }

  public abstract void setItem(CalendarDay item);

  public abstract void setHighlightCurrent(Boolean highlightCurrent);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public CalendarDay getItem() {
    return mItem;
  }

  public Boolean getHighlightCurrent() {
    return mHighlightCurrent;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
