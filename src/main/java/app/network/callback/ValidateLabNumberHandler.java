/*
 * Relays a lab-number validation reply to the presenter's current view. A success goes as a
 * BaseResponse plus the request code, and a failure goes as the plain error. When the view is
 * null, the reply is not delivered anywhere.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class ValidateLabNumberHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    /**
     * Lets the listener tell this validation apart from the other requests it receives through
     * onSuccess.
     */
    public final int requestCode;

    public ValidateLabNumberHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        BaseResponse response = (BaseResponse) t;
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
