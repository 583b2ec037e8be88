/*
 * Opens a date picker for one of a DailyPerformanceFragment's two date fields. Index 0 targets
 * tvFromDate and passes null as the first argument. Index 1 targets tvToDate and passes the
 * fragment's fromDate.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldevex.phlebo.R;

import app.performance.weekly.DailyPerformanceFragment;

public final class DateFieldClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public DateFieldClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                DailyPerformanceFragment fragment = (DailyPerformanceFragment) target;
                AppCompatTextView tvFromDate = (AppCompatTextView) fragment._$_findCachedViewById(R.id.tvFromDate);
                fragment.showDatePicker(null, tvFromDate);
                break;
            }
            case 1: {
                DailyPerformanceFragment fragment = (DailyPerformanceFragment) target;
                // fromDate is read when the click happens, so a from-date set after this listener
                // was attached is the one passed on.
                String fromDate = fragment.fromDate;
                AppCompatTextView tvToDate = (AppCompatTextView) fragment._$_findCachedViewById(R.id.tvToDate);
                fragment.showDatePicker(fromDate, tvToDate);
                break;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
