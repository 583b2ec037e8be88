/*
 * Takes the LMP date picked on the maternal details screen. It stores the date in the activity's
 * test details as a yyyy-MM-dd string and shows the same string in the LMP label.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.peldevex.phlebo.ui.activities.MaternalDetailsActivity;

import java.util.Calendar;

import app.prefs.DateHelper;
import kotlin.jvm.internal.Intrinsics;

// LMP date picker for Maternal Details Activity
public final class LmpDateListener implements DatePickerDialog.OnDateSetListener {
    public final MaternalDetailsActivity activity;

    public LmpDateListener(MaternalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day replace the current time's fields. The picker's zero-based
        // month lines up with Calendar.MONTH, so no adjustment is needed; month 0 prints as 01.
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        String format = "yyyy-MM-dd";
        String date = DateHelper.formatDate(myCalendar.getTimeInMillis(), format);


        activity.testDetails.setLmp(date);
        TextView tvLmpDate = activity.getBinding().tvLmpDate;
        Intrinsics.checkNotNullExpressionValue(tvLmpDate, "binding.tvLmpDate");
        tvLmpDate.setText(date);
    }
}
