/*
 * Result callback for a CorporateValidationFragment opened from PickUpDetailsActivity. It stores
 * the validation data on the activity reached through the CorporateSelectionCallback, switches the
 * patient type to 2 and closes the validation dialog. The Boolean argument is unboxed but does not
 * change the outcome.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.response.corporate.validation.ValidationData;
import com.peldevex.phlebo.ui.activities.CorporateSelectionCallback;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import app.ui.fragments.CorporateValidationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidationResultCallback extends Lambda<Unit> implements Function2<Boolean, ValidationData, Unit> {
    public final CorporateValidationFragment validationFragment;
    public final CorporateSelectionCallback listener;

    public ValidationResultCallback(CorporateValidationFragment corporateValidationFragment, CorporateSelectionCallback corporateSelectionCallback) {
        super(2);
        validationFragment = corporateValidationFragment;
        listener = corporateSelectionCallback;
    }

    @Override
    public Unit invoke(Boolean p1, ValidationData p2) {
        ((Boolean) p1).booleanValue();
        ValidationData validData = (ValidationData) p2;
        // Null validation data throws here, before the activity is changed, and the dialog then
        // stays open.
        Intrinsics.checkNotNullParameter(validData, "validData");
        PickUpDetailsActivity pickUpDetailsActivity = this.listener.activity;
        pickUpDetailsActivity.validationData = validData;
        pickUpDetailsActivity.updatePatientType(2);
        this.validationFragment.dismiss();
        return Unit.INSTANCE;
    }
}
