/*
 * Orders test items so that packages come before non-packages, by comparing their isPackage flags
 * with the arguments swapped so that true sorts first.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;

import java.util.Comparator;

public final class PackageFirstComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((TestInfoItem) t1).isPackage(), ((TestInfoItem) t).isPackage());
    }

    public PackageFirstComparator() {
    }
}
