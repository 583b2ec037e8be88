/*
 * Provides one shared one-argument function on a test item that does nothing, used as the default
 * handler; super(1) gives Kotlin's Lambda base its arity.
 */
package app.ui.tests.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.peldevex.phlebo.network.response.tests.TestItem;

final class NoOpTestSelectedCallback extends Lambda<Unit> implements Function1<TestItem, Unit> {
    static final NoOpTestSelectedCallback INSTANCE = new NoOpTestSelectedCallback();

    NoOpTestSelectedCallback() {
        super(1);
    }

    @Override
    public Unit invoke(TestItem testItem) {
        return Unit.INSTANCE;
    }
}
