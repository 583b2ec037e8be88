/*
 * A one-argument Kotlin callback that receives an int result code. Only code 0 changes the
 * task-summary screen, where it relabels the create-task button with the select-slot string. Every
 * call returns Unit.
 */
package app.ui.listeners;

import androidx.appcompat.widget.AppCompatButton;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the create-task button's text to "select slot" when called with 0.
 */
public final class CreateTaskButtonUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TaskSummaryDetailsActivity activity;

    public CreateTaskButtonUpdater(TaskSummaryDetailsActivity taskSummaryDetailsActivity) {
        // super(1) gives Kotlin's Lambda base class the callback's arity of one argument.
        super(1);
        this.activity = taskSummaryDetailsActivity;
    }

    @Override
    public Unit invoke(Integer obj) {
        // Unboxing throws NullPointerException if the caller passes a null Integer.
        int intValue = obj.intValue();
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        // Any nonzero code leaves the button text unchanged.
        if (intValue == 0) {
            ((AppCompatButton) this.activity.findViewCached(R.id.btnTaskSummaryCreateTask)).setText(this.activity.getString(R.string.select_slot));
        }
        return Unit.INSTANCE;
    }
}
