/*
 * Delivers the QR code response to the presenter's view, cast to its response type and paired with
 * the stored request code, and passes failures to onError unchanged.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.paytm.qrcode.PaytmQrcodeResponse;

public final class PaytmQrcodeCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public PaytmQrcodeCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        // Any other model type throws ClassCastException here.
        PaytmQrcodeResponse response = (PaytmQrcodeResponse) model;

        // Looked up on each call, so nothing happens when no view is set.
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
