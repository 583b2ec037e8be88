/*
 * Delivers the outcome of a call-patient request to the presenter's current view. A success is
 * cast to CallPatientResponse and passed with the stored request code, and a failure is passed as
 * is. Both paths skip delivery when the view is null.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.callPatient.CallPatientResponse;

public final class CallPatientHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public CallPatientHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        CallPatientResponse response = (CallPatientResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            // The request code lets one listener that serves several requests tell this result
            // apart from the others.
            listener.onSuccess(response, this.requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void onFinish() {}
}
