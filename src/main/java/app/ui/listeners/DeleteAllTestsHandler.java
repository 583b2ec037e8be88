/*
 * Responds once every test on the task summary has been removed by showing a yes/no confirmation
 * dialog built from string resources. The user's answer goes to a DiscountChoiceHandler built
 * around this handler.
 */
package app.ui.listeners;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Asks for confirmation when all tests have been deleted
public final class DeleteAllTestsHandler extends Lambda<Unit>
        implements Function1<String, Unit> {

    public final TaskSummaryDetailsActivity activity;

    public DeleteAllTestsHandler(TaskSummaryDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");

        TaskSummaryDetailsActivity activity = this.activity;

        // The message and labels are read from resources on each call, so they follow the current
        // locale.
        String string = activity.getResources().getString(R.string.alert_msg_all_test_deleted);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ert_msg_all_test_deleted)");

        String yesLabel = this.activity.getResources().getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(yesLabel, "resources.getString(R.string.yes)");

        String noLabel = this.activity.getResources().getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(noLabel, "resources.getString(R.string.no)");

        // The answer is not handled here; the dialog passes it to this callback, which is given
        // this handler when it is created.
        DiscountChoiceHandler onConfirm = new DiscountChoiceHandler(this);
        BaseActivity.showConfirmDialog(activity, string,yesLabel, noLabel, onConfirm, false, null, false, 96, null);
        return Unit.INSTANCE;
    }

}
