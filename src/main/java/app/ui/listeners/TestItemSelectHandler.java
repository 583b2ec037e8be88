/*
 * A one-argument Kotlin callback bound to one test item that receives an int result code. Only
 * code 0 calls selectPackage with that item; any other code does nothing.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selects the test on the test-selection screen when called with 0.
 */
public final class TestItemSelectHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TestSelectionActivity activity;
    public final TestItem item;

    public TestItemSelectHandler(TestSelectionActivity testSelectionActivity, TestItem testItem) {
        super(1);
        this.activity = testSelectionActivity;
        this.item = testItem;
    }

    @Override
    public Unit invoke(Integer obj) {
        // Unboxing throws NullPointerException if the caller passes a null Integer.
        int intValue = obj.intValue();
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        if (intValue == 0) {
            int i = TestSelectionActivity.DEFAULT_VALUE;
            // The item was fixed at construction, so the package selected is the one this handler
            // was created for.
            this.activity.selectPackage(this.item);
        }
        return Unit.INSTANCE;
    }
}
