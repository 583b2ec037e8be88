/*
 * Observes a PagedList and checks whether it is empty, sharing one instance created when the class
 * loads.
 */
package app.ui.listeners;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyListObserver<T>
        implements androidx.lifecycle.Observer
{
    static
    {
        EmptyListObserver empty = new EmptyListObserver();
        INSTANCE = empty;
    }
    public static final EmptyListObserver INSTANCE;

    public void onChanged(Object o)
    {
        // Any value that is not a PagedList throws ClassCastException here.
        Collection collection = (androidx.paging.PagedList) o;
        Intrinsics.checkNotNullExpressionValue(collection, "it");
        collection.isEmpty();
    }
}
