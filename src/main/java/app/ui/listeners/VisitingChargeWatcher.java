/*
 * Watches the visiting charge field on the pick-up screen. A two-character entry starting with 0
 * is rewritten without it, and activity.isEditable marks that this happened. A value of zero
 * brings up a confirmation dialog, which clears the field when button 1 is pressed.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisitingChargeWatcher implements TextWatcher {
    public final PickUpDetailsActivity activity;
    public final EditText editText;

    public VisitingChargeWatcher(PickUpDetailsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = editText.getText().toString();
        activity.isEditable = false;
        String strp = string;
        // Applies only to two characters: "05" becomes "5", while "0" and "007" stay as typed.
        if (strp.startsWith("0") && strp.length() == 2) {
            strp = strp.substring(1);
            activity.isEditable = true;
        }
        if (!strp.isEmpty()) {
            // parseInt throws on non-digit text or on a value beyond int range; "00" strips to "0"
            // and reaches the dialog.
            if (Integer.parseInt(strp) == 0) {
                BaseActivity.showConfirmDialog(activity, activity.getString(R.string.visiting_charge_zero_alert),
                        activity.getString(R.string.yes),
                        activity.getString(R.string.no), new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer buttonClicked) {
                                if (buttonClicked == 1)
                                    editText.setText("");
                                return Unit.INSTANCE;
                            }
                        }, false, null, false, 96, null);
            } else if (activity.isEditable) {
                try {
                    // Setting the text fires this watcher again with "5", which has no leading
                    // zero, so it stops there; the cursor goes to the end.
                    editText.setText(strp);
                    editText.setSelection(strp.length());
                } catch (Exception e) {
                    editText.setText("");
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
