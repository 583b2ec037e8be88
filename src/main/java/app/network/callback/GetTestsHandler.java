/*
 * Hands a tests-list reply to the presenter's current view. A success is cast to GetTestsResponse
 * and sent with the stored request code, and errors go to onError unchanged. A null view
 * suppresses both.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.tests.GetTestsResponse;

public final class GetTestsHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    /**
     * Fixed at construction and echoed back on success, so the listener can match the reply to its
     * request.
     */
    public final int requestCode;

    public GetTestsHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        GetTestsResponse response = (GetTestsResponse) t;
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
