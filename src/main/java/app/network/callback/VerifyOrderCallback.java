/*
 * Forwards the verify-order payment result to the presenter's view as a VerifyOrderResponse with
 * the stored request code; an ErrorResponse goes to onError with no request code attached.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.jusPay.verifyOrder.VerifyOrderResponse;

public final class VerifyOrderCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public VerifyOrderCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        VerifyOrderResponse response = (VerifyOrderResponse) model;

        // Fetched at call time; a null view means the result is dropped, and onFailure behaves the
        // same way.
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
