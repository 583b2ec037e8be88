/*
 * Forwards a BaseResponse request's result to the presenter's primary listener, view, passing back
 * the request id so a single listener can tell several calls apart. Failures come pre-built from
 * ResponseObserver.onError, and completion does nothing.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponseAltCallback
  extends ResponseObserver<BaseResponse> {
  public final PhleboPresenter holder;
  public final int requestId;

  @Override
  public void onSuccess(BaseResponse model) {
    Intrinsics.checkNotNullParameter(model, "model");
    // view is null when no screen is attached, and the result is then silently dropped.
    ResponseListener listener = holder.view;
    if(listener != null) listener.onSuccess(model, requestId);
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onFailure(ErrorResponse msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    ResponseListener listener = holder.view;
    if(listener != null) listener.onError(msg);
  }

  public BaseResponseAltCallback(PhleboPresenter holder, int requestId) {
      this.holder = holder;
    this.requestId = requestId;
  }
}
