/*
 * Shows a CalendarDay in a day cell: its week-day name and its day number padded to two digits.
 * The setters store a value, OR in its bit and request a rebind. executeBindings copies and clears
 * the flags under the lock, then updates only the parts whose bit or the full-rebind bit is set. A
 * caller changes the cell only through the setters. The constructor runs one full pass through
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.calendar.picker.CalendarDay;

import com.peldevex.phlebo.R;

/**
 * layout_cal_item_date: the root in slot 0, the week-day name in 1 and the day number in 2, all
 * found by their layout tags. Dirty bits: 0x1 item, 0x2 highlightCurrent, 0x4 clickListener,
 * 0x8 full rebind.
 */
public class LayoutCalItemDateBindingImpl extends LayoutCalItemDateBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCalItemDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size. No id map is passed, so every slot comes from the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutCalItemDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        this.weekView.setTag(null);
        this.numberView.setTag(null);
        // Stores this binding on the root view, so it can be found again from a recycled cell.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and each mask below includes it, so every part is
            // redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(CalendarDay item) {
        this.mItem = item;
        synchronized (this) {
            // Marks the item as changed. The texts update on the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHighlightCurrent(Boolean highlightCurrent) {
        this.mHighlightCurrent = highlightCurrent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together under the lock, so a setter running during
            // the pass schedules another one.
            mDirtyFlags = 0;
        }
        CalendarDay item = mItem;
        // 0x9 is the item bit plus the full-rebind bit. For example, setItem leaves 0x1, and 0x1 &
        // 0x9 = 1.
        if ((dirtyFlags & 0x9L) != 0) {
            String week = null;
            String number = null;
            if (item != null) {
                week = item.calendarDay;
                // Two digits: 7 shows as "07", 12 as "12".
                number = item.dayDate < 10 ? "0" + item.dayDate : String.valueOf(item.dayDate);
            }
            // With a null item both values are null, so the texts are cleared.
            TextViewBindingAdapter.setText(weekView, week);
            TextViewBindingAdapter.setText(numberView, number);
        }
        // 0xa is the highlight bit (0x2) plus the full-rebind bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // The current calendar shows its week-day names in capitals.
            weekView.setAllCaps(safeUnbox(mHighlightCurrent));
        }
        // 0xc is the listener bit (0x4) plus the full-rebind bit (0x8). A null listener is passed
        // to the container as is.
        if ((dirtyFlags & 0xcL) != 0) {
            container.setOnClickListener(mClickListener);
        }
    }
}
