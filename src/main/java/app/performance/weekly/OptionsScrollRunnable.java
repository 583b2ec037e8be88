/*
 * Scrolls the weekly fragment's lytOptions strip to its right end when run, and does nothing when
 * that view is not found.
 */
package app.performance.weekly;

import android.widget.HorizontalScrollView;

import com.peldevex.phlebo.R;

public final class OptionsScrollRunnable implements Runnable {
  public final WeeklyPerformanceFragment fragment;

  @Override public final void run() {
    HorizontalScrollView lytOptions = (HorizontalScrollView) fragment.findViewCached(R.id.lytOptions);
    if (lytOptions != null) {
      // 66 is View.FOCUS_RIGHT, so fullScroll jumps to the rightmost edge.
      lytOptions.fullScroll(66);
    }
  }

  public OptionsScrollRunnable(WeeklyPerformanceFragment fragment) {
    this.fragment = fragment;
  }
}
