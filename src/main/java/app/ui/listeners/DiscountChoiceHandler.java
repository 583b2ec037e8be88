/*
 * Callback for an integer choice tied to a DeleteAllTestsHandler: 0 opens the home screen of that
 * handler's activity with the argument 12, 1 only runs null checks on two constant strings, and
 * any other value does nothing.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountChoiceHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final DeleteAllTestsHandler handler;

    public DiscountChoiceHandler(DeleteAllTestsHandler v) {
        super(1);
        this.handler = v;
    }

    @Override
    public Unit invoke(Integer it) {
        // Unboxing here means a null choice throws NullPointerException.
        int choice = it.intValue();
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        if (choice == 0) {
            this.handler.activity.openHomeScreen(12);
        } else if (choice == 1) {
            Intrinsics.checkNotNullParameter("test", "tag");
            Intrinsics.checkNotNullParameter("inside CANCEL ::::::::", "message");
        }
        return Unit.INSTANCE;
    }
}
