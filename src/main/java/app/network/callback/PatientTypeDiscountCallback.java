/*
 * Forwards the discount lookup result to the presenter's view, cast to PatientTypeDiscountResponse
 * with this callback's request code; errors reach onError as they are, and onFinish does nothing.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.discount.PatientTypeDiscountResponse;

public final class PatientTypeDiscountCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public PatientTypeDiscountCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        PatientTypeDiscountResponse response = (PatientTypeDiscountResponse) model;

        // A null view at delivery time means the result is dropped.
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
