/*
 * Observes the pick-up task count and writes it into the home screen's counter label as at least
 * two digits.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.HomeScreenActivity;

/**
 * Task count observer
 *
 */

public final class PickUpTaskCountObserver implements androidx.lifecycle.Observer {
  public final HomeScreenActivity activity;

  public PickUpTaskCountObserver(HomeScreenActivity homeScreenActivity) {
    activity = homeScreenActivity;
  }

  @Override public void onChanged(Object integer) {
    TextView tvHomeScreenPickUpTaskCount = (TextView) activity.findViewCached(R.id.tvHomeScreenPickUpTaskCount);
    Intrinsics.checkNotNullExpressionValue(tvHomeScreenPickUpTaskCount, "tvHomeScreenPickUpTaskCount");
    // A null emission is shown as zero.
    int count = integer != null ? ((Integer)integer).intValue() : 0;
    // Values below 10 get a leading zero: 7 gives "07" and 0 gives "00", while 12 passes through
    // as "12".
    tvHomeScreenPickUpTaskCount.setText(count / 10 > 0 ? String.valueOf(count) : new StringBuilder("0").append(String.valueOf(count)).toString());
  }
}
