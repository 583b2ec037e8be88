/*
 * Handles a pick from the salutation dialog on the new pick-up form. The picked ConfigEntity is
 * stored on the fragment and the title field gets titles[which]. Gender follows the label: Mr. or
 * Master. selects the owner.cityList entry labelled Male, Ms., Mrs. or Baby. selects Female, and
 * any other label clears gender.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;

import java.util.List;

public final class GenderTitleListener implements DialogInterface.OnClickListener {
    public final NewPickUpFragment owner;
    public final List<ConfigEntity> entities;
    public final String[] titles;

    public GenderTitleListener(NewPickUpFragment owner, List<ConfigEntity> entities, String[] titles) {
        this.owner = owner;
        this.entities = entities;
        this.titles = titles;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // which is the clicked row, so entities must be in the same order as the dialog's items;
        // an index past its end throws.
        owner.salutationConfig = entities.get(which);
        String label = owner.salutationConfig != null ? owner.salutationConfig.getConfigLabel() : null;
        String message = new StringBuilder("mSelectedTitle :::::::::: ").append(label).toString();
        // Labels match ignoring case, and a null label falls to the else branch because
        // equalsIgnoreCase(null) is false.
        if ("Mr.".equalsIgnoreCase(label) || "Master.".equalsIgnoreCase(label)) {
            // The loop does not stop at a match, so if several entries are labelled Male, the last
            // one is kept.
            for (ConfigEntity config : owner.cityList) {
                if ("Male".equalsIgnoreCase(config.getConfigLabel())) {
                    owner.genderConfig = config;
                    ((TextInputEditText) owner.findCachedView(R.id.edtNewPickUpPatientGender)).setText(config.getConfigLabel());
                }
            }
            ((TextInputEditText) owner.findCachedView(R.id.edtNewPickUpPatientTitle)).setText(titles[which]);
        } else if ("Ms.".equalsIgnoreCase(label) || "Mrs.".equalsIgnoreCase(label)
                || "Baby.".equalsIgnoreCase(label)) {
            for (ConfigEntity config : owner.cityList) {
                if ("Female".equalsIgnoreCase(config.getConfigLabel())) {
                    owner.genderConfig = config;
                    ((TextInputEditText) owner.findCachedView(R.id.edtNewPickUpPatientGender)).setText(config.getConfigLabel());
                }
            }
            ((TextInputEditText) owner.findCachedView(R.id.edtNewPickUpPatientTitle)).setText(titles[which]);
        } else {
            // Clearing here stops a gender chosen for an earlier title from staying on the form.
            owner.genderConfig = null;
            ((TextInputEditText) owner.findCachedView(R.id.edtNewPickUpPatientGender)).setText("");
            ((TextInputEditText) owner.findCachedView(R.id.edtNewPickUpPatientTitle)).setText(titles[which]);
        }
    }
}
