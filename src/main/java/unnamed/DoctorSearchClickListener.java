/*
 * Handles three kinds of click on TaskSummaryDetailsActivity, chosen by index: toggling the
 * cbSelfSelection radio button, asking the presenter to load cities, and starting a doctor search
 * from the typed name. The toggle decides by the button's selected state, not its checked state,
 * and sets both so that they stay in step and the next click flips back. The search trims the
 * input and requires at least three characters. It then resets the activity's result list and page
 * and requests page 1. Empty or shorter input only shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import app.network.callback.PhleboPresenter;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class DoctorSearchClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public DoctorSearchClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                TaskSummaryDetailsActivity activity = (TaskSummaryDetailsActivity) target;
                // This first lookup is cast and read without a null check, so the cbSelfSelection
                // view must exist. The guarded lookups below run only after it has passed.
                if (!((RadioButton) activity.findViewCached(R.id.cbSelfSelection)).isSelected()) {
                    RadioButton button = (RadioButton) activity.findViewCached(R.id.cbSelfSelection);
                    if (button != null) {
                        button.setChecked(true);
                    }
                    RadioButton button1 = (RadioButton) activity.findViewCached(R.id.cbSelfSelection);
                    if (button1 != null) {
                        button1.setSelected(true);
                    }
                    // Turning self selection on disables doctor search and clears
                    // doctorSearchField's text.
                    TaskSummaryDetailsActivity.setDoctorSearchEnabled(activity, false);
                    EditText doctorSearchField = activity.doctorSearchField;
                    if (doctorSearchField != null) {
                        doctorSearchField.setText("");
                    }
                } else {
                    RadioButton button = (RadioButton) activity.findViewCached(R.id.cbSelfSelection);
                    if (button != null) {
                        button.setChecked(false);
                    }
                    RadioButton button1 = (RadioButton) activity.findViewCached(R.id.cbSelfSelection);
                    if (button1 != null) {
                        button1.setSelected(false);
                    }
                    // Turning self selection off re-enables doctor search but leaves the search
                    // field's text unchanged.
                    TaskSummaryDetailsActivity.setDoctorSearchEnabled(activity, true);
                }
                break;
            }
            case 1: {
                ((PhleboPresenter) ((TaskSummaryDetailsActivity) target).presenter).loadCities(614);
                break;
            }
            case 2: {
                TaskSummaryDetailsActivity activity = (TaskSummaryDetailsActivity) target;
                AppCompatEditText searchInput = (TextInputEditText) activity.findViewCached(R.id.edtDoctorSearchName);
                // A null view gives String.valueOf(null), which is the four-letter text "null"; it
                // passes both checks below and is searched. As an example, "  ab " trims to "ab",
                // whose length of 2 leads to the minimum-length toast.
                String title = StringsKt.trim(String.valueOf(searchInput != null ? searchInput.getText() : null)).toString();
                if (!TextUtils.isEmpty(title)) {
                    if (title.length() >= 3) {
                        activity.onReady();
                        // A new result list is created and currentPage is set to 1, matching the
                        // page number 1 sent in the request below.
                        activity.doctorItems = new ArrayList<>();
                        activity.currentPage = 1;
                        ((PhleboPresenter) activity.presenter).searchDoctors(activity.defaultLimit, 1, title, 618);
                        // Returning here skips both toasts.
                        return;
                    }
                    String msg = activity.getString(R.string.minimum_search_length_msg);
                    activity.showToast(msg);
                } else {
                    String msg = activity.getString(R.string.doctor_search_msg);
                    activity.showToast(msg);
                }
                break;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
