/*
 * Passes the create-drop result on to the presenter's view as a CreateDropResponse together with
 * the stored request code; failures reach onError unchanged and onFinish does nothing.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.drop.create.CreateDropResponse;

public final class CreateDropCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public CreateDropCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // A model of any other type fails this cast with ClassCastException.
        CreateDropResponse response = (CreateDropResponse) model;

        // Looked up when the result arrives, so if no view is set then nothing is delivered.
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
