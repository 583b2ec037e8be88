/*
 * Relays an OTP-verify reply to the listener in holder.view. A success is cast to
 * OTPVerifyResponse and sent along with the request code, and an error is sent without one. If the
 * view is null, neither path calls the listener.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.otp.verify.OTPVerifyResponse;

public final class OtpVerifyHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public OtpVerifyHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        OTPVerifyResponse response = (OTPVerifyResponse) t;
        ResponseListener listener = this.holder.view;
        // The view is copied to a local, so the null check and the call use the same reference.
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
