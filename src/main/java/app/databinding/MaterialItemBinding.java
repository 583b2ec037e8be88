/*
 * Binds a calendar day to a small selectable item view. setItem, setClickListener and setSelected
 * store values in MaterialSelectionBinding fields, set a dirty bit and request a rebind.
 * executeBindings then writes a two-digit day number, the day label, all-caps styling and the
 * container's click listener. The views come from a three-slot mapBindings array with no id table.
 * mDirtyFlags is shared by the setters and executeBindings and guarded by a lock on the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.picker.CalendarDay;

import com.peldevex.phlebo.R;

public class MaterialItemBinding extends MaterialSelectionBinding {

    // views
    public final LinearLayout container;
    // variables
    public ClickDelegate clickHandler;

    public MaterialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private MaterialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes itemNumber and slot 1 becomes itemWeek. Slot 0 is the container, which
        // this class keeps.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.itemNumber.setTag(null);
        this.itemWeek.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks in executeBindings (0x9, 0xa, 0xc), so that bit
                // alone rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The ids match those the setters pass to notifyPropertyChanged. An unmatched id returns false
    // without storing anything.
    if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (10 == variableId) {
      setItem((CalendarDay) variable);
    } else if (21 == variableId) {
      setSelected((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarDay item = mItem;
        boolean androidDatabindingViewDataBindingSafeUnboxSelected = false;
        java.lang.String itemCalendarDay = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean selected = mSelected;
        int itemDayDate;
        ClickDelegate clickListenerAndroi = null;
        java.lang.String itemDayDateMNumItem = null;

        // Runs when the item or everything changed and the item is non-null. A null item leaves
        // both strings null, which clears the two text views.
        if ((dirtyFlags & 0x9L) != 0 && item != null) {
                // read item.calendarDay
                itemCalendarDay = item.calendarDay;
                // two-digit day: single digits get a leading zero
                StringBuilder builder = new StringBuilder();
                itemDayDate = item.dayDate;
                // x % 10 == x holds only for values from -9 to 9, so a single-digit day gets a
                // leading zero. For example, dayDate 7 gives "07" and 15 gives "15".
                if (itemDayDate % 10 == itemDayDate) {
                    builder.append("0");
                    itemDayDate = item.dayDate;
                }
                itemDayDateMNumItem = builder.append(String.valueOf(itemDayDate)).toString();
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // The ClickDelegate is created once and reused with the current listener swapped
                // in. A null listener leaves clickListenerAndroi null, so the container's listener
                // is removed.
                if (clickListener != null) {
                    // read clickHandler == null
                    if (clickHandler == null) {
                        // assign new ClickDelegate
                        clickHandler = new ClickDelegate();
                    }
                    clickListenerAndroi = clickHandler;
                    clickListenerAndroi.value = clickListener;
                }
        }
        // safeUnbox turns a null selected into false, so with no selection set the day label is
        // shown without all caps.
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(selected)
                androidDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNumber, itemDayDateMNumItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWeek, itemCalendarDay);
        }
        if ((dirtyFlags & 0xcL) != 0 && getBuildSdkInt() >= 14) {
            this.itemWeek.setAllCaps(androidDatabindingViewDataBindingSafeUnboxSelected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setOnClickListener(clickListenerAndroi);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setItem(CalendarDay item) {
        // Stores the item, sets bit 0x1 and requests a rebind. The views change only when
        // executeBindings runs.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{
        public View.OnClickListener value;
        @Override
        public void onClick(View arg0) {
            // Forwards each click to value, which executeBindings sets before attaching this
            // delegate to the container.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
