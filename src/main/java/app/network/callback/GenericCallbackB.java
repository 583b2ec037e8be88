/*
 * Sends the success model, cast to BaseResponse, to the presenter's view along with the request
 * code given when it was built; an ErrorResponse goes to onError untouched, without that request
 * code attached.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class GenericCallbackB extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public GenericCallbackB(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        BaseResponse response = (BaseResponse) model;

        // Read on each call, so nothing is delivered when the view is null.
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
