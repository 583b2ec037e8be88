package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.tests.GetTestsResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tests or packages offered in a city (loadLocationsByCity). Passes the response to holder.view with requestId; while view is null, results and errors
 * are discarded.
 */
public final class CityLocationsObserver
  extends ResponseObserver<GetTestsResponse> {
  public final PhleboPresenter holder;
  public final int requestId;

  public CityLocationsObserver(PhleboPresenter holder, int requestId) {
    this.holder = holder;
    this.requestId = requestId;
  }

  @Override
  public void onSuccess(GetTestsResponse model) {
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
