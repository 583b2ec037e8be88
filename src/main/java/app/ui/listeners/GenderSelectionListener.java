/*
 * Handles a choice in a gender dialog. It stores the chosen config entry on the owning fragment
 * and moves the patient title to match, unless the title starts with "Dr.". Then it writes the
 * chosen label into the gender field. items and genderLabels are read with the same index, so they
 * must line up one to one, and the replacement titles come from the fragment's configListC.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GenderSelectionListener implements DialogInterface.OnClickListener {
    public final List items;
    public final String[] genderLabels;
    public final NewPickUpFragment owner;

    public GenderSelectionListener(NewPickUpFragment owner, List items, String[] genderLabels) {
        super();
        this.owner = owner;
        this.items = items;
        this.genderLabels = genderLabels;
    }

    @Override
    public final void onClick(DialogInterface d, int i) {
        d.dismiss();
        // The dialog index picks both the stored entry here and the label shown at the end, so an
        // index outside either list throws.
        owner.genderConfig = (ConfigEntity) this.items.get(i);

        ConfigEntity selectedTitle = owner.salutationConfig;
        String message = "mSelectedTitle :::::::::: " + (selectedTitle != null ? selectedTitle.getConfigLabel() : null);
        String tag = "test";
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");

        ConfigEntity gender = owner.genderConfig;
        // The gender label is compared ignoring case. A null config or a null label never matches.
        if (StringsKt.equals(gender != null ? gender.getConfigLabel() : null, "Male", true)) {
            ConfigEntity title = owner.salutationConfig;
            // A title starting with "Dr." (case-sensitive) is left as it is. With no title the
            // empty string is tested, so the title gets replaced.
            if (!StringsKt.startsWith(title != null ? title.getConfigLabel() : "", "Dr.", false)) {
                // Every entry labelled "Mr." in any case is applied, so if several match, the last
                // one wins.
                for (ConfigEntity entity : owner.configListC) {
                    if (StringsKt.equals(entity.getConfigLabel(), "Mr.", true)) {
                        owner.salutationConfig = entity;
                        ((TextInputEditText) owner._$_findCachedViewById(R.id.edtNewPickUpPatientTitle)).setText(entity.getConfigLabel());
                    }
                }

                ((TextInputEditText) owner._$_findCachedViewById(R.id.edtNewPickUpPatientGender)).setText(genderLabels[i]);
                // Returning here skips the Female branch below. The gender text is already set
                // just above.
                return;
            }
        }

        ConfigEntity selectedGender = owner.genderConfig;
        // Reached for Female, for any other gender, or for Male with a Dr. title. Only Female can
        // change the title here.
        if (StringsKt.equals(selectedGender != null ? selectedGender.getConfigLabel() : null, "Female", true)) {
            ConfigEntity title = owner.salutationConfig;
            if (!StringsKt.startsWith(title != null ? title.getConfigLabel() : "", "Dr.", false)) {
                for (ConfigEntity entity : owner.configListC) {
                    ConfigEntity currentTitle = owner.salutationConfig;
                    // keepMrs is recomputed for each entry from the current title. An existing
                    // "Mrs." is applied again from the list, and any other title becomes "Ms.".
                    // Example: title "Mr." plus Female gives "Ms.", while title "Mrs." plus Female
                    // stays "Mrs.".
                    boolean keepMrs = StringsKt.equals(currentTitle != null ? currentTitle.getConfigLabel() : null, "Mrs.", true);
                    if (!StringsKt.equals(entity.getConfigLabel(), keepMrs ? "Mrs." : "Ms.", true)) {
                        continue;
                    }

                    owner.salutationConfig = entity;
                    ((TextInputEditText) owner._$_findCachedViewById(R.id.edtNewPickUpPatientTitle)).setText(entity.getConfigLabel());
                }
            }
        }

        ((TextInputEditText) owner._$_findCachedViewById(R.id.edtNewPickUpPatientGender)).setText(genderLabels[i]);
    }
}
