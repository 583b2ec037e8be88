/*
 * Item-and-position callback that does nothing; TestItemAdapter uses its single instance as the
 * default for onItemInfoClick.
 */
package app.listing;

import com.peldevex.phlebo.network.response.tests.TestItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemIndexClick extends Lambda<Unit> implements Function2<TestItem, Integer, Unit> {
    public static final NoOpItemIndexClick INSTANCE;

    public Unit invoke(TestItem item, Integer position) {
        // Unboxing makes a null position throw a NullPointerException before the item check runs.
        position.intValue();
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }

    public NoOpItemIndexClick() {
        // Arity 2: the item and its position.
        super(2);
    }
    static {
        INSTANCE = new NoOpItemIndexClick();
    }
}
