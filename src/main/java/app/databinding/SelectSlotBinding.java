/*
 * Binds the slot-selection screen. The setters store the adapter and the date callback in
 * SlotPickerBinding fields and flag dirty bits. executeBindings then pushes those values onto the
 * RecyclerView and the calendar picker. Bit 0x1 marks the adapter, 0x2 the callback and 0x4 a full
 * invalidation. Each view is updated only when its own bit or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PickupSlotAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.custom.calendarpicker.CalendarHorizontalPicker;

public class SelectSlotBinding extends SlotPickerBinding  {

    /**
     * Slots 4 to 6 are found by id. Slots 0 to 3 (root, app bar, picker, recycler) come from
     * binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 4);
        viewsWithIds.put(R.id.tvEmptyMessage, 5);
        viewsWithIds.put(R.id.btnSubmit, 6);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public SelectSlotBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six child views.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, null, viewsWithIds));
    }
    private SelectSlotBinding(Object _bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the base constructor's order: submit button 6, picker 2, recycler 3,
        // app bar 1, the toolbar layout view 4 as separator, and the empty-message text 5 as
        // titleView.
        super(_bindingComponent, root, 0
            , (Button) bindings[6], (CalendarHorizontalPicker) bindings[2], (RecyclerView) bindings[3]
            , (AppBarLayout) bindings[1], (View) bindings[4], (TextView) bindings[5]
            );
this.picker.setTag(null);
this.rootLayout = (ConstraintLayout) bindings[0];
this.rootLayout.setTag(null);
this.recyclerView.setTag(null);
this.appBar.setTag(null);
setRootTag(root);
// Invalidate all binding expressions on the root view.
invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used by executeBindings (0x6 and 0x5), so one bit
                // refreshes both views.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing observed to react to.
        return false;
    }

    /**
     * Both setters follow one pattern: store the field, set a bit under the lock, notify under the
     * id setVariable uses (1 adapter, 4 callback), then request a rebind.
     */
    @Override
    public void setAdapter(@Nullable app.ui.adapter.PickupSlotAdapter Adapter) {
        this.slotAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCallBack(@Nullable CalendarHorizontalPicker.DateSelectedCallback CallBack) {
        this.calendarCallBack = CallBack;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setAdapter((app.ui.adapter.PickupSlotAdapter) variable);
    } else if (4 == variableId) {
      setCallBack((CalendarHorizontalPicker.DateSelectedCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a setter call during this pass triggers
        // another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.ui.adapter.PickupSlotAdapter adapter = slotAdapter;
        CalendarHorizontalPicker.DateSelectedCallback callBack = calendarCallBack;

        // Example: calling setCallBack alone leaves 0x2, so only the picker receives the callback
        // and the recycler keeps its current adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.picker.setCalendarClickItemCallBack(callBack);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
