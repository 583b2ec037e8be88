/*
 * Delivers a leave-history result to the presenter's view listener through the static helper
 * onResponseDefault, and delivers errors through onError. It stores no request id, so it differs
 * from the id-tagged callbacks in this package.
 */
package app.network.callback;

import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.leave.LeaveHistoryResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveHistoryCallback extends ResponseObserver<LeaveHistoryResponse> {

    public final PhleboPresenter holder;

    @Override
    public void onSuccess(LeaveHistoryResponse model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            // Success uses this helper with the listener and model rather than listener.onSuccess
            // with an id.
            LplLocationService.LocationListener.Utils.onResponseDefault(listener, model, 0, 2, null);
        }

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }

    }

    /**
     * Only the presenter is kept; no request id is taken.
     */
    public LeaveHistoryCallback(PhleboPresenter holder) {
        super();
        this.holder = holder;
    }
}
