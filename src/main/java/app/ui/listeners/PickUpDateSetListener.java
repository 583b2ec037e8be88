/*
 * Handles a date chosen in the picker: stores it as a yyyy-MM-dd string on the activity, copies it
 * into the parameter item at this listener's position, and refreshes that row.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.DateHelper;
import app.ui.otherparams.OtherParamsAdapter;

import com.peldevex.phlebo.network.response.tests.ParametersItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import java.util.Calendar;
import java.util.List;

public final class PickUpDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PickUpDetailsActivity activity;
    /**
     * Row index in the other-details adapter's parametersItems, fixed when the listener is
     * created.
     */
    public final int position;

    public PickUpDateSetListener(PickUpDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based like Calendar's, so 0 for January needs no shift.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        // Set before the null checks, so the activity keeps the date even when no row is updated.
        activity.lmpDateValue = DateHelper.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
        OtherParamsAdapter adapter = activity.otherDetailsAdapter;
        if (adapter != null) {
            List parametersItems = adapter.parametersItems;
            if (parametersItems != null) {
                ParametersItem paramItem = (ParametersItem) parametersItems.get(position);
                if (paramItem != null) {
                    paramItem.setLmpDate(activity.lmpDateValue);
                    RecyclerView.Adapter adapter2 = activity.otherDetailsAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(position);
                    }
                }
            }
        }
    }
}
