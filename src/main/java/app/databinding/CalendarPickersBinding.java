/*
 * Holds the three RecyclerView date pickers of a layout and, for each one, the CalendarAdapter it
 * should show. Subclasses supply the setters, which store an adapter and arrange for the matching
 * picker to be rebound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.picker.CalendarAdapter;

public abstract class CalendarPickersBinding extends ViewDataBinding {

    // views
    public final RecyclerView datePickerOne;
    public final RecyclerView datePickerThree;
    public final RecyclerView datePickerTwo;

    // variables
    public CalendarAdapter datePickerOneItems;
    public CalendarAdapter datePickerThreeItems;
    public CalendarAdapter datePickerTwoItems;

    /**
     * The pickers are taken in one, two, three order, which is not the order the fields are
     * declared in, so callers must pass them by position in exactly this sequence.
     */
    public CalendarPickersBinding(Object arg0, View arg1, int arg2, RecyclerView datePickerOne, RecyclerView datePickerTwo, RecyclerView datePickerThree) {
        super(arg0, arg1, arg2);
        this.datePickerOne = datePickerOne;
        this.datePickerTwo = datePickerTwo;
        this.datePickerThree = datePickerThree;
    }

    public abstract void setDatePickerOneItems(CalendarAdapter datePickerOneItems);
    public abstract void setDatePickerThreeItems(CalendarAdapter datePickerThreeItems);
    public abstract void setDatePickerTwoItems(CalendarAdapter datePickerTwoItems);
}
