/*
 * Shows the observed drop-task count on the home screen as at least two digits.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.HomeScreenActivity;

public final class DropTaskCountObserver implements Observer<Integer> {
    public final HomeScreenActivity activity;

    public DropTaskCountObserver(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer t) {
        TextView tvHomeScreenDropTaskCount = (TextView) activity.findViewCached(R.id.tvHomeScreenDropTaskCount);
        int count = t != null ? t : 0;
        // count / 10 > 0 holds only for 10 and up, so 7 shows "07", 12 shows "12" and a null value
        // shows "00".
        tvHomeScreenDropTaskCount.setText(count / 10 > 0 ? String.valueOf(count) : "0" + count);
    }
}
