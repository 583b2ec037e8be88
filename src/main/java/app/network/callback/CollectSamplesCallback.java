/*
 * Relays the collect-samples result to the presenter's view as a CollectSamplesResponse with this
 * callback's request code, doing nothing when the view is null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.collectSamples.CollectSamplesResponse;

public final class CollectSamplesCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public CollectSamplesCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        CollectSamplesResponse response = (CollectSamplesResponse) model;

        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onSuccess(response, requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        // Stamps the error with this request code before forwarding, so the view's onError can
        // tell which call failed; the ErrorResponse passed in is changed in place.
        msg.setRequestCode(requestCode);

        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onError(msg);
        }
    }

    @Override
    public void onFinish() {
    }
}
