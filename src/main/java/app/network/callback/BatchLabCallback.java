package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.batch.lab.BatchLabResponse;

/**
 * Delivers the batch lab result to the presenter's current view, tagged with the request code
 * given at construction; errors go to onError as received.
 */
public final class BatchLabCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public BatchLabCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // The model must be a BatchLabResponse; any other type throws ClassCastException here.
        BatchLabResponse response = (BatchLabResponse) model;

        // The view is read at each call, so a null view simply drops the result.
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
