package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.performance.PhleboPerformanceResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The performance figures of a date range (loadPerformanceStats). Passes the response to holder.view with requestId; while view is null, results and errors
 * are discarded.
 */
public final class PerformanceStatsObserver
  extends ResponseObserver<PhleboPerformanceResponse> {
  public final PhleboPresenter holder;
  public final int requestId;

  public PerformanceStatsObserver(PhleboPresenter holder, int requestId) {
    this.holder = holder;
    this.requestId = requestId;
  }

  @Override
  public void onSuccess(PhleboPerformanceResponse model) {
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
