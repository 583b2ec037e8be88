package app.ui.listeners;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so the single static INSTANCE is shared.
 */
public final class EmptyListObserver<T>
        implements z.q.y_2
{
    static
    {
        EmptyListObserver empty = new EmptyListObserver();
        INSTANCE = empty;
    }
    public static final EmptyListObserver INSTANCE;

    public void onChanged(Object o)
    {
        Collection collection = (z.u.i) o;
        Intrinsics.checkNotNullExpressionValue(collection, "it");
        collection.isEmpty();
    }
}
