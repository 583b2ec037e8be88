/*
 * Relays the base-lab result to the presenter's view, cast to GetBaseLabResponse and paired with
 * the stored request code; errors go to onError unchanged and onFinish is empty.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.drop.lab.GetBaseLabResponse;

public final class GetBaseLabCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public GetBaseLabCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        GetBaseLabResponse response = (GetBaseLabResponse) model;

        // Resolved at delivery, so a view that is null by then gets nothing.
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
