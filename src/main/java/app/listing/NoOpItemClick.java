/*
 * Item-click callback that does nothing; TestItemAdapter uses its single instance as the default
 * for onItemClick until a real handler is assigned.
 */
package app.listing;

import com.peldevex.phlebo.network.response.tests.TestItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemClick extends Lambda<Unit> implements Function1<TestItem, Unit> {
    public static final NoOpItemClick INSTANCE;

    public Unit invoke(TestItem item) {
        // Rejects a null item, then returns Unit with no other effect.
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }

    public NoOpItemClick() {
        // Arity 1 for the one-argument Kotlin function type.
        super(1);
    }
    static {
        INSTANCE = new NoOpItemClick();
    }
}
