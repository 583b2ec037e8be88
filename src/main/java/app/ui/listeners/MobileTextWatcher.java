/*
 * Watches the mobile number field on the pay-through-link screen. On each change it saves the
 * trimmed number through setOrderTag. Once an order exists, it also switches between the send-link
 * and verify-link states, depending on whether the number still equals the activity's notes value.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

import app.util.AppTextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MobileTextWatcher implements TextWatcher {
    public final PayThroughLinkActivity activity;

    public MobileTextWatcher(PayThroughLinkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence itemText, int s, int before, int count) {
        PayThroughLinkActivity owner = activity;
        AppCompatEditText mobileField = (TextInputEditText) owner._$_findCachedViewById(R.id.edtPayThroughLinkMobile);
        Intrinsics.checkNotNullExpressionValue(mobileField, "edtPayThroughLinkMobile");
        // The text is read from the field rather than from the itemText argument, so the whole
        // current number is used, trimmed at both ends.
        owner.setOrderTag(StringsKt.trim(String.valueOf(mobileField.getText())).toString());
        // Before orderCreated is set, only the order tag is updated and the screen state is left
        // alone.
        if (activity.orderCreated) {
            // showSendLinkState runs when the trimmed number differs from notes, and
            // showVerifyLinkState runs when it matches.
            if (!Intrinsics.areEqual(AppTextUtils.getTrimmedTextValue((TextInputEditText) activity._$_findCachedViewById(R.id.edtPayThroughLinkMobile),
                    "edtPayThroughLinkMobile"), this.activity.notes)) {
                this.activity.showSendLinkState();
            } else {
                this.activity.showVerifyLinkState();
            }
        }
    }
}
