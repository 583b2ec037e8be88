/*
 * Routes a request's outcome to the presenter's view: success as a BaseResponse plus the stored
 * request code, failure as the received ErrorResponse; onFinish is empty.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class GenericCallbackC extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public GenericCallbackC(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // Subtypes of BaseResponse pass this cast; other types throw ClassCastException.
        BaseResponse response = (BaseResponse) model;

        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onSuccess(response, requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        // The error is forwarded without this callback's request code, unlike the collect-samples
        // callback which stamps it first.
        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onError(msg);
        }
    }

    @Override
    public void onFinish() {
    }
}
