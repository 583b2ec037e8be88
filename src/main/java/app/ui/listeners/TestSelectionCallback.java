/*
 * One-argument callback for TestSelectionActivity that selects the test item and position captured
 * at construction when invoked with 0, and takes no action for any other value.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TestSelectionCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TestSelectionActivity activity;
    public final TestItem item;
    public final int position;

    @Override
    public Unit invoke(Integer i) {
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        // The tag and message checks only test constant strings, so the two branches differ only
        // in whether selectTest runs.
        if (((Number) i).intValue() == 0) {
            Intrinsics.checkNotNullParameter("test", "tag");
            Intrinsics.checkNotNullParameter("inside OK::::::::", "message");
            activity.selectTest(item, position);
        } else {
            Intrinsics.checkNotNullParameter("test", "tag");
            Intrinsics.checkNotNullParameter("inside Cancel:::::::", "message");
        }
        return Unit.INSTANCE;
    }

    public TestSelectionCallback(TestSelectionActivity activity,TestItem item, int i) {
        // Arity 1 matches the single Integer argument that invoke receives.
        super(1);
        this.activity = activity;
        this.item = item;
        this.position = i;
    }


}
