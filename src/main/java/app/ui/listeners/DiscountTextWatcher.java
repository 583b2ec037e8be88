/*
 * Watches an amount field on the RSR screen as it is typed. A two-character value with a leading
 * zero is rewritten without the zero. A value that parses to zero raises a yes/no dialog, and a
 * yes answer empties the field. The activity's isBusy flag records whether the current change was
 * such a rewrite.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.RSRActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountTextWatcher implements TextWatcher {
    public final RSRActivity activity;
    public final EditText editText;

    public DiscountTextWatcher(RSRActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText editText = this.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "editText");
        String value = editText.getText().toString();
        // The flag is reset on every change. Writing the trimmed value back re-enters this method,
        // and that call sees a single character, skips the trim, and so does not write again.
        activity.isBusy = false;
        // A two-character value with a leading zero loses the zero
        if (kotlin.text.StringsKt.startsWith(value, "0", false) && value.length() == 2) {
            String substring = value.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            value = substring;
            activity.isBusy = true;
        }
        if (value.length() > 0) {
            // Non-digit or out-of-int-range text reads as null here and gets no prompt. "00"
            // becomes "0" and reaches the zero prompt.
            if (Intrinsics.areEqual(kotlin.text.StringsKt.toIntOrNull(value), 0)) {
                RSRActivity activity = this.activity;
                String string = activity.getString(R.string.visiting_charge_zero_alert);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.visiting_charge_zero_alert)");
                String yesLabel = this.activity.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(yesLabel, "getString(R.string.yes)");
                String noLabel = this.activity.getString(R.string.no);
                Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.no)");
                // Runs with the dialog's answer. Only 1 clears the field; any other answer leaves
                // the zero in place.
                final class ClearTextOnConfirm extends Lambda<Unit> implements Function1<Integer, Unit> {
                    ClearTextOnConfirm() {
                super(1);
            }

                    @Override
                    public Unit invoke(Integer confirm) {
                        if (confirm == 1) {
                            DiscountTextWatcher.this.editText.setText("");
                        }
                        return Unit.INSTANCE;
                    }
                }
                BaseActivity.showConfirmDialog(activity, string, yesLabel, noLabel, new ClearTextOnConfirm(), false, null, false, 96, null);
            } else if (activity.isBusy) {
                try {
                    editText.setText(value);
                    editText.setSelection(value.length());
                } catch (Exception e) {
                    editText.setText("");
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
