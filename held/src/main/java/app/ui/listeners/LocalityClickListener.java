package app.ui.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.ui.activities.LocalitySelectionActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Clears the locality fields and opens the full-screen Places autocomplete.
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
        // The returned Place carries only the fields listed here. Any field left out is
        // unavailable on the result.
        ArrayList<Place.Field> fields = CollectionsKt.arrayListOf(new Place.Field[]{Place.Field.ID, Place.Field.NAME,
                Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS});

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).build(host);
        // The chosen place comes back through onActivityResult under PLACES_REQUESTCODE.
        host.startActivityForResult(intent, host.PLACES_REQUESTCODE);

    }
    public LocalityClickListener(
            final LocalitySelectionActivity localitySelectionActivity) {
        this.activity = localitySelectionActivity;
    }
}
