package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.SearchLabActivity;
import app.network.callback.PhleboPresenter;

/**
 * Reloads labs on every text change: filtered by the search text when it is
 * longer than two characters, without a search text otherwise.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchLabActivity activity;

    public SearchTextWatcher(SearchLabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The branch depends on the length of the whole text, not of the newly inserted span.
        // The filter text is read from the EditText,
        // not from s.
        if (s.length() > 2) {
            PhleboPresenter.loadLabs$default((PhleboPresenter) activity.presenter, 0, 0,
                    activity.latitude, activity.longitude, activity.cityName,
                    ((EditText) activity.findViewCached(R.id.edtLabSearch)).getText().toString(), 0, 67);
        } else {
            PhleboPresenter.loadLabs$default((PhleboPresenter) activity.presenter, 0, 0, activity.latitude,
                    activity.longitude, activity.cityName, null, 0, 99);
        }
    }
}
