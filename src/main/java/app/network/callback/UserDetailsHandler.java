package app.network.callback;

import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.profile.UserDetailsResponse;

/**
 * Takes no request code, unlike UserDetailsRequestCodeHandler. A successful result goes through
 * ReactiveUtils rather than calling onSuccess directly.
 */
public final class UserDetailsHandler extends ResponseObserver {
    public final PhleboPresenter holder;

    public UserDetailsHandler(PhleboPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object t) {
        // A response of any other type throws ClassCastException here.
        UserDetailsResponse response = (UserDetailsResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            // Delivers the response with the default request code
            LplLocationService.LocationListener.Utils.onResponseDefault(listener, response, 0, 2, null);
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
