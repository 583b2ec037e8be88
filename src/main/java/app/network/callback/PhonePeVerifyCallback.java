/*
 * Passes the payment verification result to the presenter's view, cast to its response type with
 * this callback's request code; failures go to onError as received, and onFinish does nothing.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.phonepe.verify.PhonePeVerifyResponse;

public final class PhonePeVerifyCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public PhonePeVerifyCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        PhonePeVerifyResponse response = (PhonePeVerifyResponse) model;

        // The view is read at delivery, so one that is null by then receives nothing.
        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onSuccess(response, requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onError(msg);
        }
    }

    @Override
    public void onFinish() {
    }
}
