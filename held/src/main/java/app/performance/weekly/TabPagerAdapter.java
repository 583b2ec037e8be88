package app.performance.weekly;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import c0.r.CollectionsKt;
import c0.v.c.Intrinsics;

import java.util.ArrayList;

/**
 * The three fragments are built once with the adapter, so positions 0, 1 and 2 always give daily,
 * weekly and monthly.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
  public final ArrayList<Fragment> fragments = CollectionsKt.c(new Fragment[]{new DailyPerformanceFragment(), new WeeklyPerformanceFragment(),
      new MonthlyPerformanceFragment()});

  @Override public Fragment createFragment(int position) {
    Fragment fragment = fragments.get(position);
    Intrinsics.d(fragment, "fragments[position]");
    return fragment;
  }

  @Override public int getItemCount() {
    return fragments.size();
  }

  public TabPagerAdapter(Fragment fm) {
    super(fm);
    Intrinsics.e(fm, "fm");
  }
}
