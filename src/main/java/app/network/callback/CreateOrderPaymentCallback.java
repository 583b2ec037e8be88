/*
 * Hands the create-order payment result to the presenter's view as a CreateOrderPaymentResponse
 * with the request code fixed at construction, and forwards any ErrorResponse to onError without
 * setting its request code.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.jusPay.createOrder.CreateOrderPaymentResponse;

public final class CreateOrderPaymentCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public CreateOrderPaymentCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        CreateOrderPaymentResponse response = (CreateOrderPaymentResponse) model;

        // Both outcomes read handler.view at call time and are dropped without notice when it is
        // null.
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
