/*
 * Hands the resend-order payment result to the presenter's view as a ResendOrderResponse along
 * with the request code set at construction, and passes errors to onError unchanged.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.jusPay.resendOrder.ResendOrderResponse;

public final class ResendOrderCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public ResendOrderCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        ResendOrderResponse response = (ResendOrderResponse) model;

        // Skips delivery when the presenter has no view at the moment the response arrives.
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
