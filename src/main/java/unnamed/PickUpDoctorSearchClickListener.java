/*
 * Handles two clicks on PickUpDetailsActivity, chosen by index. Index 0 toggles the
 * cbSelfSelection radio button and enables or disables doctor search to match. Index 1 trims the
 * typed doctor name and requires at least three characters. It then resets the activity's list and
 * page and asks the presenter for page 1, using maxCount as the limit. Empty or shorter input only
 * shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import app.network.callback.PhleboPresenter;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class PickUpDoctorSearchClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public PickUpDoctorSearchClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                PickUpDetailsActivity activity = (PickUpDetailsActivity) target;
                // The selected state, not the checked state, decides the branch. This lookup has
                // no null check, so the view must exist before the guarded lookups below run.
                if (!((RadioButton) activity.findViewCached(R.id.cbSelfSelection)).isSelected()) {
                    RadioButton button = (RadioButton) activity.findViewCached(R.id.cbSelfSelection);
                    if (button != null) {
                        button.setChecked(true);
                    }
                    RadioButton button1 = (RadioButton) activity.findViewCached(R.id.cbSelfSelection);
                    if (button1 != null) {
                        button1.setSelected(true);
                    }
                    // Turning self selection on disables doctor search and empties
                    // couponCodeInput's text.
                    activity.setDoctorSearchEnabled(false);
                    EditText text = activity.couponCodeInput;
                    if (text != null) {
                        text.setText("");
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
                    // Turning self selection off re-enables doctor search without touching any
                    // text.
                    activity.setDoctorSearchEnabled(true);
                }
                break;
            }
            case 1: {
                PickUpDetailsActivity activity = (PickUpDetailsActivity) target;
                AppCompatEditText searchInput = (TextInputEditText) activity.findViewCached(R.id.edtDoctorSearchName);
                // A null view yields the text "null", which passes both checks and is searched. "
                // ab " trims to "ab", and its length of 2 shows the minimum-length toast.
                String title = StringsKt.trim(String.valueOf(searchInput != null ? searchInput.getText() : null)).toString();
                if (!TextUtils.isEmpty(title)) {
                    if (title.length() >= 3) {
                        activity.onReady();
                        // A new list is created and pageNumber is set to 1, matching the page
                        // number sent below. The request also passes maxCount and 1025.
                        activity.doctorList = new ArrayList<>();
                        activity.pageNumber = 1;
                        ((PhleboPresenter) activity.presenter).searchDoctors(activity.maxCount, 1, title, 1025);
                        // Returning skips both toasts.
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
