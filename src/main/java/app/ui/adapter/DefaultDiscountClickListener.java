/*
 * No-op click handler used by DiscountAdapter until a real one is assigned: the single shared
 * instance only checks that its ResultItem is non-null and returns Unit.
 */
package app.ui.adapter;

import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultDiscountClickListener extends Lambda<Unit> implements Function1<ResultItem, Unit> {

    public static final DefaultDiscountClickListener INSTANCE = new DefaultDiscountClickListener();

    public DefaultDiscountClickListener() {
        super(1);
    }
    @Override
    public Unit invoke(ResultItem resultItem) {
        Intrinsics.checkNotNullParameter(resultItem, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
