/*
 * Relays the payment create result to the presenter's view, cast to its response type and tagged
 * with the constructor's request code; an ErrorResponse is forwarded to onError without adding
 * that code.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.phonepe.create.PhonePeCreateResponse;

public final class PhonePeCreateCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public PhonePeCreateCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        PhonePeCreateResponse response = (PhonePeCreateResponse) model;

        // Both paths read the view when called and skip delivery when it is null.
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
