/*
 * Shows an alert on the RSR screen saying at least one test is required, with an OK-style label.
 * The answer is passed to a no-op handler, so closing the alert changes nothing.
 */
package app.ui.listeners;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.RSRActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TestRequiredAlertHandler extends Lambda<Unit>
        implements Function1<String, Unit> {
    public final RSRActivity activity;

    public TestRequiredAlertHandler(RSRActivity activity) {
        super(1);
        this.activity = activity;
    }

    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RSRActivity activity = this.activity;
        String string = activity.getString(R.string.atleast_one_test_required);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.atleast_one_test_required)");
        // The button text comes from a resource that is also used for the locality mismatch alert,
        // so changing that string changes both alerts.
        String okLabel = this.activity.getString(R.string.locality_mismatch_btnOk_text);
        Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.locality_mismatch_btnOk_text)");
        // NoOpIntegerHandler.INSTANCE is a single shared object, so no new callback is created on
        // each call.
        BaseActivity.showConfirmDialog(activity, string, okLabel, "", NoOpIntegerHandler.INSTANCE, false, null, false, 112, null);
        return Unit.INSTANCE;
    }

}
