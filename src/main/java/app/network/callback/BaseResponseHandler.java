/*
 * Passes a network result, cast to BaseResponse, to the listener that the presenter's view field
 * holds when the callback runs. Successes carry the stored request code, and failures go to
 * onError unchanged. Nothing is delivered when the view is null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class BaseResponseHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public BaseResponseHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        BaseResponse response = (BaseResponse) t;
        // The view is read afresh on each callback, so if it is cleared before the reply arrives,
        // the result is dropped without notice.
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
