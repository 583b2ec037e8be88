/*
 * Matches DocumentsItem objects whose item id equals the id given at construction;
 * Intrinsics.areEqual compares null-safely, so a null stored id matches items with a null id.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.response.tests.DocumentsItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class ItemIdPredicate<T> implements Predicate {
    public final String itemId;

    public ItemIdPredicate(String str) {
        this.itemId = str;
    }

    @Override
    public boolean test(Object t) {
        DocumentsItem documentsItem = (DocumentsItem) t;
        Intrinsics.checkNotNullParameter(documentsItem, "it");
        return Intrinsics.areEqual(documentsItem.getItemId(), this.itemId);
    }
}
