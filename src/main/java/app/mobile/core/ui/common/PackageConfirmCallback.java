/*
 * Wraps the activity and the package item in a one-argument Kotlin function. The confirm dialog
 * calls it with the chosen option, and the activity selects the package.
 */
package app.mobile.core.ui.common;

import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Answer of the confirm dialog for a package that needs confirmation: "proceed" (0) selects the package. */
public final class PackageConfirmCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TestSelectionActivity activity;
    public final TestItem item;

    public PackageConfirmCallback(TestSelectionActivity activity, TestItem item) {
        // The 1 is the arity that Kotlin's Lambda base reports for a one-argument function.
        super(1);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public Unit invoke(Integer choice) {
        // A null choice, or any index other than 0 such as 1, leaves the selection as it was.
        if (choice != null && choice == 0) {
            activity.selectPackage(item);
        }
        return Unit.INSTANCE;
    }
}
