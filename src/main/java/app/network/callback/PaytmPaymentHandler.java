/*
 * Hands the reply of a Paytm payment call to the listener in the presenter's view field. A success
 * goes as a PaytmPaymentResponse with its request code, and a failure goes as the bare error. A
 * null view means the reply is ignored.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.paytm.payment.PaytmPaymentResponse;

public final class PaytmPaymentHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public PaytmPaymentHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        // Throws ClassCastException if the observer is attached to a call that returns any other
        // type.
        PaytmPaymentResponse response = (PaytmPaymentResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(response, this.requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void onFinish() {}
}
