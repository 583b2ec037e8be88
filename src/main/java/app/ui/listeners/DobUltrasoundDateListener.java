/*
 * Receives a date picked on the maternal details screen. Depending on the dateType it was created
 * with, it stores the date as either the date of birth or the ultrasound date in the activity's
 * test details and shows it in the matching label.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.peldevex.phlebo.ui.activities.MaternalDetailsActivity;

import java.util.Calendar;

import app.prefs.DateHelper;
import kotlin.jvm.internal.Intrinsics;

// DOB/Ultrasound date picker for Maternal Details Activity
public final class DobUltrasoundDateListener implements DatePickerDialog.OnDateSetListener {
    public final MaternalDetailsActivity activity;
    public final int dateType;

    public DobUltrasoundDateListener(MaternalDetailsActivity activity, int dateType) {
        this.activity = activity;
        this.dateType = dateType;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment, so only year, month and day are replaced and the time of
        // day is left as it is. The picker's zero-based month matches Calendar.MONTH, so month 0
        // prints as 01.
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        String format = "yyyy-MM-dd";
        String date = DateHelper.formatDate(myCalendar.getTimeInMillis(), format);


        TextView tvDob;
                if (dateType == 1) {
                    activity.testDetails.setDob(date);
                    tvDob = activity.getBinding().tvDob;
                    Intrinsics.checkNotNullExpressionValue(tvDob, "binding.tvDob");
                    tvDob.setText(date);
                }
                else if (dateType == 2) {
                        activity.testDetails.setUltraSoundDate(date);

                        tvDob = activity.getBinding().tvUltraSoundDateValue;
                        Intrinsics.checkNotNullExpressionValue(tvDob, "binding.tvUltraSoundDateValue");
                        tvDob.setText(date);
                }
    }
}
