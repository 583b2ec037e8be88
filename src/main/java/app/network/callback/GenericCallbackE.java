/*
 * Forwards results for a request whose response is handled as a plain BaseResponse: success goes
 * to the presenter view's onSuccess with the stored request code, failure to its onError as
 * received.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class GenericCallbackE extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public GenericCallbackE(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        BaseResponse response = (BaseResponse) model;

        // With no view set on the presenter, the result is dropped without any error.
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
