/*
 * Opens the payment method screen for the current order from the RSR screen, then closes the RSR
 * screen.
 */
package app.ui.listeners;

import android.os.Bundle;

import com.peldevex.phlebo.ui.activities.PaymentMethodActivity;
import com.peldevex.phlebo.ui.activities.RSRActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodNavigator extends Lambda<Unit>
        implements Function0<Unit> {
    public final RSRActivity activity;

    public PaymentMethodNavigator(RSRActivity activity) {
        super(0);
        this.activity = activity;
    }
    public Unit invoke() {
        Bundle bundle = new Bundle();
        // The bundle carries the fixed origin code under "From" and the activity's current order
        // id.
        bundle.putInt("From", 105);
        bundle.putString("extraOrderId", activity.orderId);
        activity.launchActivity(PaymentMethodActivity.class, bundle, null, 12, -1, false);
        // Finishing right after the launch takes the RSR screen off the back stack, so going back
        // from payment does not return to it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
