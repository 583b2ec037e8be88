/*
 * Callback run with a verification result for a corporate check: it always stores the given
 * validationData on the handler and sets its invoice account from the handler's validationText. On
 * a true result it also disables the verify button, labels it verified and hides the patient
 * validation card.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.fragments.OtpValidationFragment;

import com.peldevex.phlebo.network.response.corporate.validation.ValidationData;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VerifyCorporateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OtpValidationFragment context;
    public final NewPickUpFragment.CorporateHandler holder;
    public final ValidationData validationData;

    public VerifyCorporateCallback(OtpValidationFragment context, NewPickUpFragment.CorporateHandler holder, ValidationData validationData) {
        super(1);
        this.context = context;
        this.holder = holder;
        this.validationData = validationData;
    }

    @Override
    public Unit invoke(Boolean o) {
        boolean status = (Boolean) o;
        Objects.requireNonNull(this.holder);
        NewPickUpFragment.CorporateHandler handler = this.holder;
        ValidationData data = this.validationData;
        Objects.requireNonNull(handler);
        // Throws if validationData is null, before the handler is changed.
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        handler.validationData = data;
        handler = this.holder;
        // Runs for both results, so a false status still overwrites the stored data and its
        // invoice account.
        handler.validationData.setInVoiceAccount(handler.validationText);
        if (status) {
            // Views are looked up through the handler's fragment, while the verified text comes
            // from the context fragment's resources.
            Button button = (Button) this.holder.fragment.findCachedView(com.peldevex.phlebo.R.id.btnVerifyCorporate);
            Intrinsics.checkNotNullExpressionValue(button, "this@NewPickUpPatientDet\u2026agment.btnVerifyCorporate");
            button.setEnabled(false);
            button = (Button) this.holder.fragment.findCachedView(com.peldevex.phlebo.R.id.btnVerifyCorporate);
            Intrinsics.checkNotNullExpressionValue(button, "this@NewPickUpPatientDet\u2026agment.btnVerifyCorporate");
            button.setText(this.context.getResources().getString(com.peldevex.phlebo.R.string.label_verified));
            FrameLayout lyt = (CardView) this.holder.fragment.findCachedView(com.peldevex.phlebo.R.id.cvPatientValidationLyt);
            Intrinsics.checkNotNullExpressionValue(lyt, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
            // 8 is View.GONE, so the card stops taking layout space as well as being hidden.
            lyt.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
