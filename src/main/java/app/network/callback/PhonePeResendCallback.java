/*
 * Forwards the payment resend outcome: success, cast to its response type, goes with the stored
 * request code to the presenter's view, and failure goes straight to its onError.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.phonepe.resend.PhonePeResendResponse;

public final class PhonePeResendCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public PhonePeResendCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // A mismatched model type throws ClassCastException before the view is checked.
        PhonePeResendResponse response = (PhonePeResendResponse) model;

        // No view on the presenter means the response is dropped without notice.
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
