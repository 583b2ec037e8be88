/*
 * Passes the coupon result to the presenter's view as a PatientTypeApplyCouponResponse with the
 * stored request code, and tags failures with that code before forwarding them.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.coupon.PatientTypeApplyCouponResponse;

public final class PatientTypeApplyCouponCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public PatientTypeApplyCouponCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        PatientTypeApplyCouponResponse response = (PatientTypeApplyCouponResponse) model;

        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onSuccess(response, requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        // Mutates the incoming ErrorResponse so the view's onError can match the failure to its
        // request; the code is set even when no view is there to receive it.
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
