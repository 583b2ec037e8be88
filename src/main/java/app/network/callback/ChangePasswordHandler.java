/*
 * Hands the outcome of a change-password request to the listener found in holder.view at that
 * moment. A success goes with the request code and a failure goes without it. If the view has been
 * cleared, both outcomes are ignored.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.changePassword.ChangePasswordResponse;

public final class ChangePasswordHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public ChangePasswordHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        ChangePasswordResponse response = (ChangePasswordResponse) t;
        // The view is read on every callback rather than stored, so a reply reaches whichever view
        // is attached when it arrives.
        ResponseListener listener = this.holder.view;
        if (listener != null) {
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
