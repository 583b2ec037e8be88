/*
 * Passes the reply to an RSR order update on to the presenter's view. A success goes as an
 * RSRUpdateOrderResponse with the stored request code, and a failure goes as the error alone. Both
 * are skipped without notice when the view is null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.rsr.RSRUpdateOrderResponse;

public final class RsrUpdateOrderHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public RsrUpdateOrderHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        RSRUpdateOrderResponse response = (RSRUpdateOrderResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(response, this.requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    /**
     * Left empty, so completion triggers no extra call to the listener.
     */
    @Override
    public void onFinish() {}
}
