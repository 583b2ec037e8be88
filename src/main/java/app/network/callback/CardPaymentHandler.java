/*
 * Forwards the reply of a card-payment call to the view held by the presenter. A success is paired
 * with its request code so a shared listener can route it. A null view means the reply is dropped.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.machineSwipe.CardPaymentResponse;

public final class CardPaymentHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public CardPaymentHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        // A payload of any other type makes this cast throw ClassCastException before any listener
        // is reached.
        CardPaymentResponse response = (CardPaymentResponse) t;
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
