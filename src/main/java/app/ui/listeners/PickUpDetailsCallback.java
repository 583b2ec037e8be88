/*
 * For a value of 0, asks the owning handler's pick-up details activity to showDialog(false); any
 * other value does nothing.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that calls showDialog(false) on the activity when the selected value is 0
 */
public final class PickUpDetailsCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final CancelOrderConfirmHandler owner;

    public PickUpDetailsCallback(CancelOrderConfirmHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer integer) {
        // Unboxing throws NullPointerException when the callback is invoked with null.
        int checkedId = integer;
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        if (checkedId == 0) {
            PickUpDetailsActivity activity = owner.activity;
            int i = PickUpDetailsActivity.DEFAULT_INDEX;
            activity.showDialog(false);
        }
        return Unit.INSTANCE;
    }
}
