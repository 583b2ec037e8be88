/*
 * Relays a lab-change reply to the presenter's current view. A success is cast to LabChangeRespose
 * and delivered with the stored request code, and a failure is passed to onError as received.
 * Neither is delivered if the view is null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.drop.change.LabChangeRespose;

public final class LabChangeHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public LabChangeHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        LabChangeRespose respose = (LabChangeRespose) t;
        // Because the view is read at callback time, a view that was detached while the call was
        // pending receives nothing.
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(respose, this.requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void onFinish() {}
}
