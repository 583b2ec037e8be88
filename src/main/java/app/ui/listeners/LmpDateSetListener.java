/*
 * Records a date picked for the item at a fixed adapter position. The date is formatted as
 * yyyy-MM-dd and kept on activity.cityId. It is written as that ParametersItem's LMP date, and
 * that row of the OtherParamsAdapter is redrawn.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.peldevex.phlebo.network.response.tests.ParametersItem;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import app.prefs.DateHelper;
import app.ui.otherparams.OtherParamsAdapter;

import java.util.Calendar;
import java.util.List;

public final class LmpDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TaskSummaryDetailsActivity activity;
    public final int position;

    public LmpDateSetListener(TaskSummaryDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The calendar starts at the current time and only its date fields are replaced; the
        // formatted text keeps just the date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based like Calendar.MONTH, so the value passes through
        // unchanged: 2 means March.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        activity.cityId = DateHelper.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
        OtherParamsAdapter adapter = activity.orderDetails;
        if (adapter != null) {
            List items = adapter.parametersItems;
            if (items != null) {
                ParametersItem item = (ParametersItem) items.get(position);
                if (item != null) {
                    item.setLmpDate(activity.cityId);
                    if (activity.orderDetails != null) {
                        // Only this row rebinds.
                        activity.orderDetails.notifyItemChanged(position);
                    }
                }
            }
        }
    }
}
