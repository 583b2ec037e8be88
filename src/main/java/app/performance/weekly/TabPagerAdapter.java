package app.performance.weekly;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * A new fragment is built each time the pager asks for a page, so positions 0, 1 and 2 always give daily,
 * weekly and monthly.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
  public final ArrayList<Fragment> fragments = CollectionsKt.arrayListOf(new Fragment[]{new DailyPerformanceFragment(), new WeeklyPerformanceFragment(),
      new MonthlyPerformanceFragment()});

  @Override public Fragment createFragment(int position) {
    Fragment fragment = position == 0 ? new DailyPerformanceFragment()
        : position == 1 ? new WeeklyPerformanceFragment() : new MonthlyPerformanceFragment();
    fragments.set(position, fragment);
    return fragment;
  }

  @Override public int getItemCount() {
    return fragments.size();
  }

  public TabPagerAdapter(Fragment fm) {
    super(fm);
    Intrinsics.checkNotNullParameter(fm, "fm");
  }
}
