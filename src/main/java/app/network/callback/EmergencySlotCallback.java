/*
 * Passes an emergency-slot submit result or its converted error to the presenter's view listener,
 * tagging success with the request id given at construction. The ResponseObserver base maps onNext
 * and onError into these hooks, so every error arrives as an ErrorResponse.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.emergency.EmergencySlotSubmitResponse;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencySlotCallback
        extends ResponseObserver<EmergencySlotSubmitResponse> {
    public final PhleboPresenter holder;
    public final int requestId;

    @Override
    public void onSuccess(EmergencySlotSubmitResponse model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // A null view means nothing is attached; the response is discarded rather than queued.
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(model, this.requestId);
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

    public EmergencySlotCallback(PhleboPresenter holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }
}
