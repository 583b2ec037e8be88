/*
 * Binds a CalendarAdapter to each of three date-picker RecyclerViews, tracking pending changes in
 * a bit mask. Each setter stores its adapter, sets one bit and schedules a rebind. executeBindings
 * then takes and clears the mask in one step and passes only the changed adapters to
 * CalendarHorizontalPicker.setRecyclerAdapter. Bit 8 means rebind everything; the constructor and
 * invalidateAll set it, so the first pass binds every picker. The mask is changed under the
 * object's monitor, but the adapter fields are plain writes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.custom.calendarpicker.CalendarHorizontalPicker;

import app.calendar.picker.CalendarAdapter;

public class CalendarPickersBindingImpl extends CalendarPickersBinding {

    // views
    public final LinearLayout rootLayout;

    // variables
    public long dirtyFlags = -1L;

    public CalendarPickersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There are four slots: index 0 is the root LinearLayout and indices 1 to 3 are the
        // pickers. No id table is passed, so the views are found by their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private CalendarPickersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes the first picker and slot 1 the third. Changing these indices would bind
        // each adapter to the wrong list.
        super(bindingComponent, view, 0, (RecyclerView) bindings[3], (RecyclerView) bindings[2], (RecyclerView) bindings[1]);
        // Clearing each tag removes the binding marker the view was found by.
        this.datePickerOne.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.datePickerTwo.setTag(null);
        this.datePickerThree.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets it be fetched from that
        // view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable ids 7, 15 and 24 select the first, second and third adapter. A value of another
    // type fails the cast, and any other id changes nothing and returns false.
    if (7 == variableId) {
      setDatePickerOneItems((CalendarAdapter) variable);
    } else if (15 == variableId) {
      setDatePickerTwoItems((CalendarAdapter) variable);
    } else if (24 == variableId) {
      setDatePickerThreeItems((CalendarAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is read and reset together, so a setter that runs after this point marks its
        // change for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalendarAdapter datePickerThreeAdapter = this.datePickerThreeItems;
        CalendarAdapter datePickerTwoAdapter = this.datePickerTwoItems;
        CalendarAdapter datePickerOneAdapter = this.datePickerOneItems;
        // Each test combines the picker's own bit with 8. Example: after only
        // setDatePickerTwoItems the mask is 2; 2&12 and 2&9 are 0 and 2&10 is 2, so only the
        // second picker is rebound. After construction the mask is 8 and all three are rebound.
        if ((dirtyFlags & 12) != 0L) {
            CalendarHorizontalPicker.setRecyclerAdapter(this.datePickerOne, datePickerOneAdapter);
        }
        if ((dirtyFlags & 10) != 0L) {
            CalendarHorizontalPicker.setRecyclerAdapter(this.datePickerTwo, datePickerTwoAdapter);
        }
        if ((dirtyFlags & 9) != 0L) {
            CalendarHorizontalPicker.setRecyclerAdapter(this.datePickerThree, datePickerThreeAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while any bit is still set, including the initial 8.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void setDatePickerOneItems(CalendarAdapter datePickerOneItems) {
        this.datePickerOneItems = datePickerOneItems;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // Observers are told of property 7 before the rebind is scheduled. The other two setters
        // do the same with ids 15 and 24.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setDatePickerTwoItems(CalendarAdapter datePickerTwoItems) {
        this.datePickerTwoItems = datePickerTwoItems;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setDatePickerThreeItems(CalendarAdapter datePickerThreeItems) {
        this.datePickerThreeItems = datePickerThreeItems;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
