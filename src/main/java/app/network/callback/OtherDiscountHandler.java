/*
 * Sends the result of an other-discount request to the presenter's view, with a success going
 * along with the stored request code. On failure the same code is first written into the error, so
 * onError, which has no code parameter, can still identify the request.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountResponse;

public final class OtherDiscountHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public OtherDiscountHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        OtherDiscountResponse response = (OtherDiscountResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(response, this.requestCode);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        // Runs before the view check, so the error is tagged even when it is then dropped.
        msg.setRequestCode(requestCode);
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void onFinish() {}
}
