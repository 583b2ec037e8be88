/*
 * One-argument callback for TestSelectionActivity that selects the held test at its held position
 * only when invoked with 0; any other value does nothing.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TestDiscountCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TestSelectionActivity activity;
    public final TestItem item;
    public final int position;

    public TestDiscountCallback(TestSelectionActivity testSelectionActivity, TestItem testItem, int i) {
        super(1);
        activity = testSelectionActivity;
        item = testItem;
        position = i;
    }

    @Override
    public Unit invoke(Integer p1) {
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        // Only 0 selects; the item and position were fixed when the callback was built, so a later
        // change to the list does not update them.
        if (((Number) p1).intValue() == 0) {
            this.activity.selectTest(this.item, this.position);
        }
        return Unit.INSTANCE;
    }
}
