/*
 * Default callback for OtherDiscountFragment that ignores the discount data it gets; it stays in
 * use until a caller assigns its own.
 */
package app.ui.fragments;

import com.peldevex.phlebo.models.OtherDiscountData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtherDiscountNoOpCallback extends Lambda<Unit> implements Function1<OtherDiscountData, Unit> {
    public static final OtherDiscountNoOpCallback INSTANCE = new OtherDiscountNoOpCallback();

    @Override
    public Unit invoke(OtherDiscountData it) {
        // Still throws on a null argument, though the value is otherwise unused.
        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }

    public OtherDiscountNoOpCallback() {
        super(1);
    }
}
