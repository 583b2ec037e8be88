package app.ui.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback with the same signature as OrderInfoPopup that shows nothing. Null arguments still
 * throw when they are unboxed or checked.
 */
public final class NoOpPopupFunction extends Lambda<Unit> implements Function4<Integer, View, Float, Float, Unit> {
    /**
     * Holds no state, so this one instance is reused.
     */
    public static final NoOpPopupFunction INSTANCE = new NoOpPopupFunction();

    public NoOpPopupFunction() {
        super(4);
    }

    @Override
    public Unit invoke(Integer obj, View obj2, Float obj3, Float obj4) {
        ((Number) obj).intValue();
        View view = (View) obj2;
        ((Number) obj3).floatValue();
        ((Number) obj4).floatValue();
        Intrinsics.checkNotNullParameter(view, "view");
        return Unit.INSTANCE;
    }
}
