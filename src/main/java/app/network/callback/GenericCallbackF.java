/*
 * Delivers a BaseResponse result with the request code set at construction to the presenter's
 * view, and any ErrorResponse to onError without changing it; both skip delivery when the view is
 * null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class GenericCallbackF extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public GenericCallbackF(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // A model that is not a BaseResponse throws ClassCastException here.
        BaseResponse response = (BaseResponse) model;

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
