/*
 * Supplies a view pager with pages from an insertion-ordered map of title to fragment, so position
 * i gives the i-th inserted key as title and the i-th value as page. Count, titles and pages all
 * read the same map, so entries must be in place before the pager asks for them, and a position
 * outside 0 to size-1 throws.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.fragments.BasePerformanceFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public LinkedHashMap<String, Fragment> fragmentMap;

    public MainPagerAdapter(FragmentManager fm) {
        // With this behavior, only the page on screen is moved to resumed; the fragments of the
        // other created pages go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.fragmentMap = new LinkedHashMap<>();
    }

    // Page count
    @Override
    public int getCount() {
        return this.fragmentMap.size();
    }

    // Page title: the key at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        Set<String> keySet = this.fragmentMap.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "fragmentMap.keys");
        Object elementAt = CollectionsKt.elementAt(keySet, position);
        return (String) elementAt;
    }

    // Page: the fragment stored under the key at the given position
    @Override
    public Fragment getItem(int position) {
        return CollectionsKt.elementAt(this.fragmentMap.values(), position);
    }
}
