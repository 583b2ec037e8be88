/*
 * Integer callback that does nothing with its value beyond unboxing it, so a null argument throws
 * NullPointerException; it always returns Unit.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntegerHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    /**
     * One shared instance is enough, since the handler holds no state.
     */
    public static final NoOpIntegerHandler INSTANCE = new NoOpIntegerHandler();

    public NoOpIntegerHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Integer it) {
        it.intValue();
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        return Unit.INSTANCE;
    }
}
