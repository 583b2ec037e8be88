/*
 * Routes the outcome of one add-doctor request to the presenter's second listener, view2, tagging
 * each success with the request id given at construction. Errors arrive already converted to
 * ErrorResponse by the ResponseObserver base class, and nothing is delivered when view2 is null at
 * the moment a result arrives.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.doctor.AddDoctorResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AddDoctorCallback
        extends ResponseObserver<AddDoctorResponse> {
    public final PhleboPresenter holder;
    public final int requestId;

    @Override
    public void onFailure(ErrorResponse msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // view2 is read at delivery time rather than captured in the constructor, so a listener
        // cleared or replaced later is respected.
        ResponseListener listener = this.holder.view2;
        if (listener != null) {
            listener.onError(msg);
        }

    }

    @Override
    public void onSuccess(AddDoctorResponse model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ResponseListener listener = this.holder.view2;
        if (listener != null) {
            listener.onSuccess(model, this.requestId);
        }

    }

    @Override
    public void onFinish() {
    }


    public AddDoctorCallback(PhleboPresenter holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

}
