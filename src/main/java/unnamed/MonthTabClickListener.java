/*
 * Switches between two month tabs of a MonthlyPerformanceFragment. Each click deselects the other
 * tab, selects the clicked view and asks the fragment to load a month offset: -1 for index 0 and 0
 * for index 1.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldevex.phlebo.R;

import app.performance.weekly.MonthlyPerformanceFragment;

public final class MonthTabClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public MonthTabClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // Index 0 clears tvCurrentMonth's selection; a missing view is skipped.
                TextView currentMonth = (AppCompatTextView) ((MonthlyPerformanceFragment) target)._$_findCachedViewById(R.id.tvCurrentMonth);
                if (currentMonth != null) {
                    currentMonth.setSelected(false);
                }
                view.setSelected(true);
                ((MonthlyPerformanceFragment) target).loadMonth((MonthlyPerformanceFragment) target, -1);
                break;
            }
            case 1: {
                // Index 1 is the mirror of index 0: it clears tvPreviousMonth and loads offset 0.
                TextView previousMonth = (AppCompatTextView) ((MonthlyPerformanceFragment) target)._$_findCachedViewById(R.id.tvPreviousMonth);
                if (previousMonth != null) {
                    previousMonth.setSelected(false);
                }
                view.setSelected(true);
                ((MonthlyPerformanceFragment) target).loadMonth((MonthlyPerformanceFragment) target, 0);
                break;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
