/*
 * Default group-selection callback that ignores the group and returns Unit, so
 * DiscountGroupFragment has a callback for its adapter before a caller assigns one.
 */
package app.ui.fragments;

import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscountGroupNoOpCallback extends Lambda<Unit> implements Function1<ResultItem, Unit> {
    public static final DiscountGroupNoOpCallback instance = new DiscountGroupNoOpCallback();

    public DiscountGroupNoOpCallback() {
        // Arity 1, matching the single ResultItem argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ResultItem resultItem) {
        return Unit.INSTANCE;
    }
}
