/*
 * Validates the amount typed on the pay-through-link screen as each change arrives, and writes the
 * results back into fields of the PayThroughLinkActivity it holds. Only onTextChanged acts. It
 * clears a lone zero or a leading dot, records the parsed amount as lastPayment, and caps it at
 * the pending amount. It also turns an already sent request back into an unsent one, so the send
 * label shows again.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

/**
 * {@link TextWatcher} for amount to be paid through phonepe link
 *
 */

public final class AmountTextWatcher implements TextWatcher {
  public final PayThroughLinkActivity activity;

  public AmountTextWatcher(PayThroughLinkActivity payThroughLinkActivity) {
    activity = payThroughLinkActivity;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    String amount = String.valueOf(s);
    // Text that is exactly "0" or starts with "." is wiped rather than parsed. So "0.5" passes,
    // but ".5" is cleared.
    if (Intrinsics.areEqual(amount, "0") || kotlin.text.StringsKt.startsWith(amount, ".", false)) {
      TextInputEditText edtPhonePeAmount = (TextInputEditText) activity.findViewCached(R.id.edtPhonePeAmount);
      edtPhonePeAmount.setText("");
      return;
    }
    boolean isEmpty = amount.length() > 0;
    // The flag is true when the text is non-empty, so only non-empty text other than a lone dot
    // reaches Float.parseFloat. lastPayment takes the typed value before the cap below is applied.
    if (isEmpty && !amount.equals(".")) {
      float enteredAmount = Float.parseFloat(amount);
      activity.lastPayment = enteredAmount;
      String pa = activity.mFormat.format(Float.valueOf(activity.mPendingAmount));
      Intrinsics.checkNotNullExpressionValue(pa, "mFormat.format(mPendingAmount)");
      // The limit is the pending amount as mFormat renders it, parsed back to a float. For
      // example, if that gives 250.5 and 300 is typed, the field is reset to the raw
      // mPendingAmount and a toast warns.
      if (Float.compare(enteredAmount, Float.parseFloat(pa)) > 0) {
        TextInputEditText edtPhonePeAmount = (TextInputEditText) activity.findViewCached(R.id.edtPhonePeAmount);
        edtPhonePeAmount.setText(String.valueOf(activity.mPendingAmount));
        activity.showToast(activity.getResources().getString(R.string.amt_exceed_pending_amt));
      }
      // Any accepted edit made after a request was sent clears phonePeRequestSent and restores the
      // send-request label.
      if (activity.phonePeRequestSent) {
        activity.phonePeRequestSent = false;
        TextView tvPhonePeSendRequest = (TextView) activity.findViewCached(R.id.tvPhonePeSendRequest);
        Intrinsics.checkNotNullExpressionValue(tvPhonePeSendRequest, "tvPhonePeSendRequest");
        tvPhonePeSendRequest.setText(activity.getResources().getString(R.string.label_send_request));
      }
    }

  }

  @Override public void afterTextChanged(Editable s) {
  }
}
