/*
 * Declares the two text views of a calendar-day item binding. It also holds the item, click
 * listener and selected flag that the abstract setters store for a subclass to bind. The
 * constructor sets only the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.picker.CalendarDay;

public abstract class MaterialSelectionBinding extends ViewDataBinding {
  public final TextView itemNumber;

  public final TextView itemWeek;

  public CalendarDay mItem;

  public View.OnClickListener mClickListener;

  public Boolean mSelected;

  public MaterialSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemNumber, TextView itemWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNumber = itemNumber;
    this.itemWeek = itemWeek;
  }

  public abstract void setItem(CalendarDay item);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelected(Boolean selected);
}
