/*
 * Passes the available-tests result to the presenter's view as a GetAvailableTestsResponse with
 * this callback's request code, and forwards failures to onError as they come.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.dcp.available.GetAvailableTestsResponse;

public final class GetAvailableTestsCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public GetAvailableTestsCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // The cast fails with ClassCastException for any other model type.
        GetAvailableTestsResponse response = (GetAvailableTestsResponse) model;

        // Read when the result arrives; a null view discards it.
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
