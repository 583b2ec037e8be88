/*
 * Generic forwarder that casts any success model to BaseResponse and passes it with the stored
 * request code to the presenter's view; errors reach onError unchanged, and both are skipped when
 * the view is null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class GenericCallbackA extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public GenericCallbackA(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // Any subclass of BaseResponse passes this cast; other types throw ClassCastException.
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
