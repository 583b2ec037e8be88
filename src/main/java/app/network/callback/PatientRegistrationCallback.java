/*
 * Sends the patient registration result to the presenter's view as a PatientRegistrationResponse
 * with the request code set at construction; an ErrorResponse goes to onError without a request
 * code added.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.patient.registration.PatientRegistrationResponse;

public final class PatientRegistrationCallback extends ResponseObserver {
    public final PhleboPresenter handler;
    public final int requestCode;

    public PatientRegistrationCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object model) {
        PatientRegistrationResponse response = (PatientRegistrationResponse) model;

        // Fetched per call; with no view attached the result is discarded without notice.
        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onSuccess(response, requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        ResponseListener viewHandler = handler.view;
        if (viewHandler != null) {
            viewHandler.onError(msg);
        }
    }

    @Override
    public void onFinish() {
    }
}
