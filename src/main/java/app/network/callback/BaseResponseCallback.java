/*
 * Delivers a BaseResponse result or its converted error to the presenter's view listener, echoing
 * the request id on success. RxJava calls onNext, which the base class maps to onSuccess; errors
 * pass through ResponseObserver.onError first, which turns them into an ErrorResponse.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

import kotlin.jvm.internal.Intrinsics;

// Base Response Callback
public final class BaseResponseCallback
        extends ResponseObserver<BaseResponse> {
    /**
     * Completion needs no action; all delivery happens in onSuccess and onFailure.
     */
    @Override
    public void onFinish() {
    }

    /**
     * view is looked up on this presenter at each callback, and requestId is returned unchanged on
     * success.
     */
    public final PhleboPresenter holder;
    public final int requestId;

    @Override
    public void onSuccess(BaseResponse model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(model, this.requestId);
        }

    }

    @Override
    public void onFailure(ErrorResponse msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }

    }

    public BaseResponseCallback(PhleboPresenter holder, int requestId) {

        this.holder = holder;
        this.requestId = requestId;
    }
}
