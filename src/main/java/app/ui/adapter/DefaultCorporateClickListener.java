/*
 * No-op click handler used by CorporateAdapter until a real one is assigned: the single shared
 * instance only checks that its CorporateItem is non-null and returns Unit.
 */
package app.ui.adapter;

import com.peldevex.phlebo.network.response.corporate.CorporateItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultCorporateClickListener extends Lambda<Unit> implements Function1<CorporateItem, Unit> {
    public static final DefaultCorporateClickListener INSTANCE = new DefaultCorporateClickListener();

    public DefaultCorporateClickListener() {
        super(1);
    }

    @Override
    public Unit invoke(CorporateItem corporateItem) {
        Intrinsics.checkNotNullParameter(corporateItem, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
