/*
 * Delivers a locality-list reply to the listener held in the presenter's view field. A success
 * goes as a LocalityListResponse with the request code, and a failure goes as the error alone. A
 * null view drops the reply without notice.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.locality.localityList.LocalityListResponse;

public final class LocalityListHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public LocalityListHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast assumes the observer was subscribed to a call that yields a
        // LocalityListResponse; any other type throws ClassCastException.
        LocalityListResponse response = (LocalityListResponse) t;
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
