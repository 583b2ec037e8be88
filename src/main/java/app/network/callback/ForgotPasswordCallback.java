/*
 * Forwards the forgot-password outcome to the presenter's current view: a success model is cast to
 * ForgotPasswordResponse and sent with the stored request code, while a failure goes to onError as
 * is.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.forgotPassword.ForgotPasswordResponse;

public final class ForgotPasswordCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public ForgotPasswordCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        ForgotPasswordResponse response = (ForgotPasswordResponse) model;

        // If the view is null when the response lands, the result is discarded.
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
