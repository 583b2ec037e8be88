/*
 * Shows the observed total task count on the home screen as at least two digits.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.HomeScreenActivity;

public final class TotalTaskCountObserver implements Observer<Integer> {
    public final HomeScreenActivity activity;

    public TotalTaskCountObserver(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer t) {
        TextView tvHomeScreenTotalTaskCount = (TextView) activity.findViewCached(R.id.tvHomeScreenTotalTaskCount);
        int count = t != null ? t : 0;
        // count / 10 > 0 holds only for 10 and up, so 3 shows "03", 25 shows "25" and a null value
        // shows "00".
        tvHomeScreenTotalTaskCount.setText(count / 10 > 0 ? String.valueOf(count) : "0" + count);
    }
}
