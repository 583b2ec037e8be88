/*
 * Forwards a GetTestsResponse success, together with its request code, to the listener in
 * holder.view, and forwards errors without a code. Delivery is skipped whenever the view is null
 * at callback time.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.tests.GetTestsResponse;

public final class GetTestsHandler2 extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public GetTestsHandler2(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        // Any payload that is not a GetTestsResponse throws here instead of reaching the listener.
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
