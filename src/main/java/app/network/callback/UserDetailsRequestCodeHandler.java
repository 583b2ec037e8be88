/*
 * Observer for a user-details request that hands a success to holder.view together with the
 * request code it was built with, so the view can tell this result apart from others. A failure is
 * passed on without any code.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.profile.UserDetailsResponse;

/**
 * Delivers a UserDetailsResponse through onSuccess with the caller's request code, not through
 * ReactiveUtils as UserDetailsHandler does.
 */
public final class UserDetailsRequestCodeHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public UserDetailsRequestCodeHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast throws ClassCastException if the request yields anything other than a
        // UserDetailsResponse.
        UserDetailsResponse response = (UserDetailsResponse) t;
        ResponseListener listener = this.holder.view;
        // While holder.view is null the response is dropped and not kept for a later view.
        if (listener != null) {
            listener.onSuccess(response, this.requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        // Errors pass through unchanged.
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void onFinish() {}
}
