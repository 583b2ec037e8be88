/*
 * Delivers a leave-apply result to the presenter's view listener through the static helper
 * onResponseDefault, and delivers errors through onError. Unlike the id-tagged callbacks, it
 * stores no request id, so the listener gets no caller tag from this class.
 */
package app.network.callback;

import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.leave.LeaveApplyResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveApplyCallback extends ResponseObserver<LeaveApplyResponse> {

    public final PhleboPresenter holder;

    @Override
    public void onSuccess(LeaveApplyResponse model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            // Success goes through this helper, called with the listener and model, instead of
            // calling listener.onSuccess directly.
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
    public LeaveApplyCallback(PhleboPresenter holder) {
        super();
        this.holder = holder;
    }
}
