/*
 * Provides one shared two-argument function, taking a test item and a position, that does nothing.
 * It is the default click handler, so the adapter can invoke it without a null check.
 */
package app.ui.tests.adapters;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.peldevex.phlebo.network.response.tests.TestItem;

/**
 * Default no-op click listener.
 */
final class NoOpTestClickCallback extends Lambda<Unit> implements Function2<TestItem, Integer, Unit> {
    final static NoOpTestClickCallback INSTANCE = new NoOpTestClickCallback();

    NoOpTestClickCallback() {
        super(2);
    }

    @Override
    public Unit invoke(@NonNull TestItem testItem, Integer position) {
        return Unit.INSTANCE;
    }
}
