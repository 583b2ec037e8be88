/*
 * Hands a CorporateResponse or its converted ErrorResponse to the presenter's view listener, with
 * the request id attached on success. The base ResponseObserver routes RxJava events into these
 * hooks, and completion is ignored.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.corporate.CorporateResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CorporateCallback
  extends ResponseObserver<CorporateResponse> {
  public final PhleboPresenter holder;
  public final int requestId;

  @Override
  public void onSuccess(CorporateResponse model) {
    Intrinsics.checkNotNullParameter(model, "model");
    // Read on each callback; a null view drops the result without error.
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

  public CorporateCallback(PhleboPresenter holder, int requestId) {
    this.holder = holder;
    this.requestId = requestId;
  }

}
