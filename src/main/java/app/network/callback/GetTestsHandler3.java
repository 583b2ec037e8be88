/*
 * Sends the result of a tests request to the presenter's view: a GetTestsResponse with the request
 * code on success, or the ErrorResponse alone on failure. When the view is null, the result goes
 * nowhere.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.tests.GetTestsResponse;

public final class GetTestsHandler3 extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public GetTestsHandler3(PhleboPresenter holder, int requestCode) {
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
            // This handler sets no request code on the error, unlike on the success path.
            listener.onError(msg);
        }
    }

    @Override
    public void onFinish() {}
}
