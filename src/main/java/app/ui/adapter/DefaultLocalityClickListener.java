package app.ui.adapter;

import com.peldevex.phlebo.database.CityEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default click action for CityAdapter: it accepts the selected city and does nothing. One
 * shared instance serves every adapter because it holds no state.
 */
public final class DefaultLocalityClickListener extends Lambda<Unit> implements Function1<CityEntity, Unit> {

    // static listener instance
    public static final DefaultLocalityClickListener INSTANCE = new DefaultLocalityClickListener();

    public DefaultLocalityClickListener() {
        super(1);
    }

    @Override
    public Unit invoke(CityEntity cityEntity) {
        Intrinsics.checkNotNullParameter(cityEntity, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
