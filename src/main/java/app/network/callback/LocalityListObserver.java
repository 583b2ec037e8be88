package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.locality.localityList.LocalityListResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The localities of a city (loadLocalities). Passes the response to holder.view with requestId; while view is null, results and errors
 * are discarded.
 */
public final class LocalityListObserver
  extends ResponseObserver<LocalityListResponse> {
  public final PhleboPresenter holder;
  public final int requestId;

  public LocalityListObserver(PhleboPresenter holder, int requestId) {
    this.holder = holder;
    this.requestId = requestId;
  }

  @Override
  public void onSuccess(LocalityListResponse model) {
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
