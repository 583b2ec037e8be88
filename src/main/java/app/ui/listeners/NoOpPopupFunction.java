/*
 * A singleton four-argument callback that ignores its index and touch coordinates and returns
 * Unit. It only unboxes the numbers and rejects a null view, so null boxed arguments or a null
 * view throw.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpPopupFunction extends Lambda<Unit> implements Function4<Integer, View, Float, Float, Unit> {
    public static final NoOpPopupFunction INSTANCE = new NoOpPopupFunction();

    public NoOpPopupFunction() {
        super(4);
    }

    @Override
    public Unit invoke(Integer index, View tappedView, Float touchX, Float touchY) {
        ((Number) index).intValue();
        View view = (View) tappedView;
        ((Number) touchX).floatValue();
        ((Number) touchY).floatValue();
        Intrinsics.checkNotNullParameter(view, "view");
        return Unit.INSTANCE;
    }
}
