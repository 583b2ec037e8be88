/*
 * Shows or hides the company-name block of the new pickup form after each text edit. The choice
 * depends on the fragment's patient-type config, not on the edited text itself.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyNameWatcher implements TextWatcher {
    public final NewPickUpFragment host;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null config leaves the block's visibility unchanged.
        ConfigEntity patientTypeConfig = host.patientTypeConfig;
        if (patientTypeConfig != null) {
            // The config value is compared as a string, so only the exact text "2" shows the
            // block. Any other value, null included, hides it with GONE so it takes no layout
            // space.
            if (Intrinsics.areEqual(patientTypeConfig.getConfigValue(),
                    String.valueOf(2))) {
                FrameLayout frameLytNewPickUpCompanyName =
                        (FrameLayout) host.findCachedView(R.id.frameLytNewPickUpCompanyName);
                Intrinsics.checkNotNullExpressionValue(frameLytNewPickUpCompanyName,
                        "frameLytNewPickUpCompanyName");
                frameLytNewPickUpCompanyName.setVisibility(View.VISIBLE);
            } else {
                FrameLayout frameLytNewPickUpCompanyName =
                        (FrameLayout) host.findCachedView(R.id.frameLytNewPickUpCompanyName);
                Intrinsics.checkNotNullExpressionValue(frameLytNewPickUpCompanyName,
                        "frameLytNewPickUpCompanyName");
                frameLytNewPickUpCompanyName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public CompanyNameWatcher(NewPickUpFragment newPickUpFragment) {
        this.host = newPickUpFragment;
    }
}
