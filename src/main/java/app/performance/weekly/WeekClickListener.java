/*
 * Handles a tap on one week entry in the weekly performance screen. The second value of range is
 * split on "/" into a start and an end string. When both are non-empty, the listener shows
 * progress and asks the fragment's presenter to load stats for the trimmed pair. It then marks as
 * selected each child of weeksLyt whose id matches the tapped view, and clears the selection on
 * all others.
 */
package app.performance.weekly;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;

import app.network.callback.PhleboPresenter;

import java.util.List;

public final class WeekClickListener implements View.OnClickListener {
  public final Pair range;
  public final WeeklyPerformanceFragment weekFragment;

  @Override public final void onClick(View v) {
    boolean saturdayNull;
    boolean sundayNull;
    // Without a "/", the split gives one element, which is used as both start and end. For
    // example, "a/b" gives a and b, and "a/b/c" gives a and c.
    List weekDays = StringsKt.split((CharSequence) range.getSecond(), new String[]{"/"}, false, 0);

    WeeklyPerformanceFragment weekFragment = this.weekFragment;
    String saturday = (String) CollectionsKt.firstOrNull(weekDays);
    String sunday = (String) CollectionsKt.lastOrNull(weekDays);

    if (saturday != null && !saturday.isEmpty()) {
      saturdayNull = false;
    } else {
      saturdayNull = true;
    }
    // Stats are only reloaded when both ends of the range are present
    if (!saturdayNull) {
      if (sunday != null && !sunday.isEmpty()) {
        sundayNull = false;
      } else {
        sundayNull = true;
      }
      if (!sundayNull) {
        Context requireContext = weekFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
        weekFragment.showProgress(requireContext);
        PhleboPresenter presenter = (PhleboPresenter) weekFragment.getPresenter();
        String trimmedStart;
        String trimmedEnd = "";
        // Removes surrounding whitespace, so " 1 " reaches the presenter as "1".
        if (saturday == null || (trimmedStart = StringsKt.trim((CharSequence) saturday).toString()) == null) {
          trimmedStart = "";
        }
        if (sunday != null) {
          String it = StringsKt.trim((CharSequence) sunday).toString();
          if (it != null) {
            trimmedEnd = it;
          }
        }
        // The mask 4 tells the default-argument helper to use the default for the third parameter,
        // so the 0 passed here is not used.
        PhleboPresenter.loadPerformanceStats$default(presenter, trimmedStart, trimmedEnd, 0, 4);
      }
    }
    // Selection runs after the load request, and also runs when the range was incomplete.
    WeeklyPerformanceFragment weekFragment1 = this.weekFragment;
    Intrinsics.checkNotNullExpressionValue(v, "it");
    int id = v.getId();
    LinearLayout weeksLyt = (LinearLayout) weekFragment1.findViewCached(R.id.weeksLyt);
    if (weeksLyt != null) {
      int weekViewCount = weeksLyt.getChildCount();
      // An empty container returns before the loop, which reads the child at index 0
      // unconditionally.
      if (weekViewCount <= 0) {
        return;
      }
      int index = 0;
      while (true) {
        int i = index + 1;
        View test = weeksLyt.getChildAt(index);
        Intrinsics.checkNotNullExpressionValue(test, "getChildAt(index)");
        // Selection is matched by id, so every child sharing the tapped view's id becomes
        // selected.
        test.setSelected(test.getId() == id);
        if (i < weekViewCount) {
          index = i;
        } else {
          return;
        }
      }
    }
  }

  /**
   * range's second value must be a CharSequence, since onClick casts it to one before splitting.
   */
  public WeekClickListener(Pair range, WeeklyPerformanceFragment fragment) {
    this.range = range;
    this.weekFragment = fragment;
  }
}
