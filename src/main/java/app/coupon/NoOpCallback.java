/*
 * Supplies CouponPresenter's default callback: a single shared six-argument function that ignores
 * the list and amounts it gets and returns Unit.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;

import java.util.List;

// Default coupon callback that ignores the computed totals
public final class NoOpCallback extends Lambda<Unit> implements Function6<List<? extends TestInfoItem>, Float, Float, Float, Float, Float, Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Unit invoke(List<? extends TestInfoItem> testList, Float total, Float payable, Float finalAmount, Float discount, Float dcpTotal){
        return Unit.INSTANCE;
    }
    /**
     * The 6 passed to Lambda is this function's arity.
     */
    public NoOpCallback(){super(6);}
}
