/*
 * Routes a performance-report reply to the presenter's current view. A success is cast to
 * PhleboPerformanceResponse and delivered with the request code fixed at construction, and a
 * failure reaches onError untouched. With no view attached, neither is delivered.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.performance.PhleboPerformanceResponse;

public final class PhleboPerformanceHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    /**
     * Sent back only on the success path; errors from this handler carry no code set here.
     */
    public final int requestCode;

    public PhleboPerformanceHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        PhleboPerformanceResponse response = (PhleboPerformanceResponse) t;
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

    @Override
    public void onFinish() {}
}
