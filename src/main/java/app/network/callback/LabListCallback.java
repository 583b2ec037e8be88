/*
 * Hands a lab-list response or its converted error to the presenter's view listener, tagging
 * successes with the request id. The base class has already turned RxJava errors into
 * ErrorResponse objects; completion is ignored.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.drop.list.LabListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LabListCallback
  extends ResponseObserver<LabListResponse> {
  public final PhleboPresenter holder;
  public final int requestId;

  @Override
  public void onSuccess(LabListResponse model) {
    Intrinsics.checkNotNullParameter(model, "model");
    // Null when detached, in which case the result is dropped.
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

  public LabListCallback(PhleboPresenter holder, int requestId) {
      this.holder = holder;
    this.requestId = requestId;
  }
}
