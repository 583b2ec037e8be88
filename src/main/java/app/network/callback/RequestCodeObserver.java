package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;


import kotlin.jvm.internal.Intrinsics;

/**
 * Any response, for the calls that need no typed handling (requestUserDetails, fetchTests). Passes the response to holder.view with requestId; while view is null, results and errors
 * are discarded.
 */
public final class RequestCodeObserver
  extends ResponseObserver<Object> {
  public final PhleboPresenter holder;
  public final int requestId;

  public RequestCodeObserver(PhleboPresenter holder, int requestId) {
    this.holder = holder;
    this.requestId = requestId;
  }

  @Override
  public void onSuccess(Object model) {
    Intrinsics.checkNotNullParameter(model, "model");
    ResponseListener listener = holder.view;
    if (listener != null) listener.onSuccess(model, requestId);
  }

  /**
   * Completion needs no action here.
   */
  @Override
  public void onFinish() {
  }

  @Override
  public void onFailure(ErrorResponse msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    ResponseListener listener = holder.view;
    if (listener != null) listener.onError(msg);
  }
}
