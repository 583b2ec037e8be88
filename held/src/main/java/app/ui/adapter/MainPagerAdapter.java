package app.ui.adapter;

import androidx.fragment.app.FragmentManager;

import app.ui.fragments.BasePerformanceFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;

import z.n.b.a0_2;

/**
 * Pages come from fragmentMap in insertion order, and the keys serve as page titles.
 */
public final class MainPagerAdapter extends a0_2 {

    /**
     * Insertion order fixes page order; putting an existing key again keeps its position.
     */
    public LinkedHashMap<String, BasePerformanceFragment> fragmentMap;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.fragmentMap = new LinkedHashMap<>();
    }

    // Page count
    @Override
    public int c() {
        return this.fragmentMap.size();
    }

    // Page title: the key at the given position
    @Override
    public CharSequence d(int position) {
        Set<String> keySet = this.fragmentMap.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "fragmentMap.keys");
        // Walks the key set up to position, so each lookup is linear. A position past the end
        // throws IndexOutOfBoundsException.
        Object elementAt = CollectionsKt.elementAt(keySet, position);
        return (String) elementAt;
    }
}
