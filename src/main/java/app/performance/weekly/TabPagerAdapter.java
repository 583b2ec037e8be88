package app.performance.weekly;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The three fragments are built once with the adapter, so positions 0, 1 and 2 always give daily,
 * weekly and monthly.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
  public final ArrayList<Fragment> fragments = CollectionsKt.arrayListOf(new Fragment[]{new DailyPerformanceFragment(), new WeeklyPerformanceFragment(),
      new MonthlyPerformanceFragment()});

  @Override public Fragment createFragment(int position) {
    Fragment fragment = fragments.get(position);
    Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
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
