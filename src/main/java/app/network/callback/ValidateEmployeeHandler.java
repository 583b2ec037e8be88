/*
 * Forwards an employee-validation reply to the listener in holder.view. A success is cast to the
 * generic BaseResponse and sent with the request code, and errors are sent without one. A null
 * view drops the reply.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

public final class ValidateEmployeeHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public ValidateEmployeeHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast succeeds for a BaseResponse or any subclass of it.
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
