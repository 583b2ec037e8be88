/*
 * On a click, empties the locality and landmark text fields of the held LocalitySelectionActivity,
 * found through its findViewCached, then calls that activity's openLocalitySearch. Clearing comes
 * first, so both fields are already empty when the search opens.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.ui.activities.LocalitySelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Clears the locality fields and opens the locality search.
 */
public final class LocalityClickListener implements View.OnClickListener {
    /**
     * Activity that owns both fields and the search; set once in the constructor.
     */
    public final LocalitySelectionActivity activity;

    @Override
    public final void onClick(View v) {
        int localityFieldId = com.peldevex.phlebo.R.id.et_locality;
        TextInputEditText localityField = (TextInputEditText) this.activity.findViewCached(localityFieldId);
        // A null lookup throws NullPointerException naming et_locality here, while a field whose
        // getText is null is simply left alone.
        Intrinsics.checkNotNullExpressionValue(localityField, "et_locality");
        Editable localityText = localityField.getText();
        if (localityText != null) {
            localityText.clear();
        }
        int landmarkFieldId = com.peldevex.phlebo.R.id.etLandMarkLocality;

        TextInputEditText landmarkField = (TextInputEditText) this.activity.findViewCached(landmarkFieldId);
        // The landmark field follows the same rules: a null view throws, a null Editable is
        // skipped.
        Intrinsics.checkNotNullExpressionValue(landmarkField, "etLandMarkLocality");
        Editable landmarkText = landmarkField.getText();
        if (landmarkText != null) {
            landmarkText.clear();
        }

        LocalitySelectionActivity host = this.activity;
        Objects.requireNonNull(host);
        // Places autocomplete can't be reached here: the activity's own locality search (the
        // stored localities) picks the place and fills the fields.
        host.openLocalitySearch();

    }
    public LocalityClickListener(
            final LocalitySelectionActivity localitySelectionActivity) {
        this.activity = localitySelectionActivity;
    }
}
