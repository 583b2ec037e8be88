/*
 * Watches a visiting-charge field on every text change. A two-character value starting with zero
 * is rewritten without it, so "05" becomes "5", and a value that parses to 0 raises a confirm
 * dialog whose choice 1 clears the field. The activity's isOrderEditable flag carries, within one
 * change, whether a rewrite is due.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisitingChargeTextWatcher implements TextWatcher {
    public final EditText editText;
    public final TaskSummaryDetailsActivity activity;

    public VisitingChargeTextWatcher(TaskSummaryDetailsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        EditText input = this.editText;
        Intrinsics.checkNotNullExpressionValue(input, "editText");
        String enteredValue = input.getText().toString();
        // Reset on every change so a rewrite happens only when a zero was just dropped; the
        // rewrite re-enters this method with "5", which needs none, so it does not loop.
        activity.isOrderEditable = false;
        // Drop a single leading zero from a two-character value
        if (kotlin.text.StringsKt.startsWith(enteredValue, "0", false) && enteredValue.length() == 2) {
            enteredValue = enteredValue.substring(1);
            Intrinsics.checkNotNullExpressionValue(enteredValue, "(this as java.lang.String).substring(startIndex)");
            activity.isOrderEditable = true;
        }

        if (enteredValue.length() > 0) {
            // toIntOrNull gives null for non-numbers, so "abc" matches neither branch; "0" and
            // "00" both reach the dialog, and "00" is not rewritten first; "007" has three
            // characters, parses to 7 and changes nothing.
            if (Intrinsics.areEqual(kotlin.text.StringsKt.toIntOrNull(enteredValue), 0)) {
                TaskSummaryDetailsActivity taskActivity = activity;
                String alertMessage = taskActivity.getString(com.peldevex.phlebo.R.string.visiting_charge_zero_alert);
                Intrinsics.checkNotNullExpressionValue(alertMessage, "getString(R.string.visiting_charge_zero_alert)");
                String yesLabel = activity.getString(com.peldevex.phlebo.R.string.yes);
                Intrinsics.checkNotNullExpressionValue(yesLabel, "getString(R.string.yes)");
                String noLabel = activity.getString(com.peldevex.phlebo.R.string.no);
                Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.no)");
                final class ZeroConfirmAction extends Lambda<Unit> implements Function1<Integer, Unit> {
                    ZeroConfirmAction() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(Integer o) {
                        int action = ((Number) o).intValue();
                        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
                        // Any other choice leaves the text as typed; clearing re-enters the
                        // watcher with an empty value, which does nothing.
                        if (action == 1) {
                            editText.setText("");
                        }

                        return Unit.INSTANCE;
                    }
                }

                BaseActivity.showConfirmDialog(taskActivity, alertMessage, yesLabel, noLabel, new ZeroConfirmAction(), false, null, false, 96, null);
            } else if (activity.isOrderEditable) {
                try {
                    editText.setText(enteredValue);
                    // Moves the cursor to the end of the rewritten text; any exception from either
                    // call clears the field instead.
                    editText.setSelection(enteredValue.length());
                } catch (Exception e) {
                    e.printStackTrace();
                    editText.setText("");
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
