/*
 * Passes a slot-list response or its converted error to the presenter's view listener, tagging
 * success with the request id given at construction. Errors reach onFailure already shaped by
 * ResponseObserver; completion is ignored.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.slots.GetSlotResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SlotCallback
  extends ResponseObserver<GetSlotResponse> {
  public final PhleboPresenter holder;
  public final int requestId;

  @Override
  public void onSuccess(GetSlotResponse model) {
    Intrinsics.checkNotNullParameter(model, "model");
    // When no view is attached this is null, and the slots are dropped.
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

  public SlotCallback(PhleboPresenter holder, int requestId) {
      this.holder = holder;
    this.requestId = requestId;
  }

}
