/*
 * Passes a cash-payment result or error on to the presenter's view. Unlike most handlers here, it
 * also writes its request code into the error, so the listener can tell which call failed even
 * through onError.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.cash.CashPaymentResponse;

public final class CashPaymentHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public CashPaymentHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        CashPaymentResponse response = (CashPaymentResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(response, this.requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        // The tag is applied before the null check, so the error object is updated even when no
        // view receives it.
        msg.setRequestCode(requestCode);
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void onFinish() {}
}
