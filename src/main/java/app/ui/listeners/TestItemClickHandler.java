/*
 * A one-argument Kotlin callback that passes each tapped TestItem to handleTestSelection on the
 * test-selection screen. The activity itself is the first argument and 0 the last, and the
 * callback returns Unit.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Per-row tap on a test item; forwards it to the activity's test selection. */
public final class TestItemClickHandler extends Lambda<Unit> implements Function1<TestItem, Unit> {
    public final TestSelectionActivity activity;

    public TestItemClickHandler(TestSelectionActivity testSelectionActivity) {
        // super(1) gives Kotlin's Lambda base class the callback's arity of one argument.
        super(1);
        this.activity = testSelectionActivity;
    }

    @Override
    public Unit invoke(TestItem testItem) {
        this.activity.handleTestSelection(this.activity, testItem, 0);
        return Unit.INSTANCE;
    }
}
