package app.mobile.core.ui.common;

import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Answer of the confirm dialog for a test that shares a supplementary or an analyte: "proceed" (0) selects the test at its position. */
public final class TestConfirmCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TestSelectionActivity activity;
    public final TestItem item;
    public final int position;

    public TestConfirmCallback(TestSelectionActivity activity, TestItem item, int position) {
        super(1);
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public Unit invoke(Integer choice) {
        if (choice != null && choice == 0) {
            activity.selectTest(item, position);
        }
        return Unit.INSTANCE;
    }
}
