/*
 * Delivers the payment-methods reply to the presenter's current view. A success goes as a
 * PaymentMethodsResponse plus the stored request code, and a failure goes as the plain
 * ErrorResponse. Nothing is delivered once the view has been set to null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.paymentMethods.PaymentMethodsResponse;

public final class PaymentMethodsHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public PaymentMethodsHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        PaymentMethodsResponse response = (PaymentMethodsResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            // ResponseListener takes the model as Object, so the request code is what
            // distinguishes this reply from the others.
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
