/*
 * Abstract base for the slot-picker layout. It holds the typed views and two variables, the slot
 * adapter and the date-selected callback, in public fields. Subclasses implement the setters,
 * which write these fields and trigger a rebind, and the getters read the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PickupSlotAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.peldevex.phlebo.ui.custom.calendarpicker.CalendarHorizontalPicker;

public abstract class SlotPickerBinding extends ViewDataBinding {

    @NonNull
    public final CalendarHorizontalPicker picker;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View toolbarLayout;

    public PickupSlotAdapter slotAdapter;

    public final TextView tvEmptyMessage;
    public CalendarHorizontalPicker.DateSelectedCallback calendarCallBack;

    /**
     * Some arguments are stored under different names: separator becomes toolbarLayout and
     * titleView becomes tvEmptyMessage.
     */
    public SlotPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit, CalendarHorizontalPicker picker, RecyclerView recyclerView
        , AppBarLayout appBar, View separator, TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picker = picker;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.toolbarLayout = separator;
        this.tvEmptyMessage = titleView;
    }
    public abstract void setAdapter(@Nullable PickupSlotAdapter Adapter);

    public abstract void setCallBack(@Nullable CalendarHorizontalPicker.DateSelectedCallback CallBack);

  /**
   * Returns whatever the last setAdapter call stored, or null if it has never been called.
   */
  public PickupSlotAdapter getAdapter() {
    return slotAdapter;
  }

  /**
   * Returns the callback last stored by setCallBack, or null if it has never been called.
   */
  public CalendarHorizontalPicker.DateSelectedCallback getCallBack() {
    return calendarCallBack;
  }
}
