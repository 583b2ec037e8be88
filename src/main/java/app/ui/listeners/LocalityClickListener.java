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
    public final LocalitySelectionActivity activity;

    @Override
    public final void onClick(View v) {
        // Both fields are cleared before the picker opens, so neither keeps text from an earlier
        // choice.
        int i = com.peldevex.phlebo.R.id.et_locality;
        TextInputEditText textInputEditText = (TextInputEditText) this.activity.findViewCached(i);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "et_locality");
        Editable text = textInputEditText.getText();
        if (text != null) {
            text.clear();
        }
        int i2 = com.peldevex.phlebo.R.id.etLandMarkLocality;

        TextInputEditText textInputEditText2 = (TextInputEditText) this.activity.findViewCached(i2);
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "etLandMarkLocality");
        Editable text2 = textInputEditText2.getText();
        if (text2 != null) {
            text2.clear();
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
