/*
 * Hands the result of a wallet create-order call to the listener in the presenter's view field. A
 * success goes as a WalletCreateOrderResponse with its request code, and a failure goes as the
 * bare error. A null view suppresses delivery.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.wallet.createOrder.WalletCreateOrderResponse;

public final class WalletCreateOrderHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public WalletCreateOrderHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        WalletCreateOrderResponse response = (WalletCreateOrderResponse) t;
        ResponseListener listener = this.holder.view;
        // The view is read when the reply arrives, so the reply goes to whichever view the holder
        // has at that moment, not the one present when the call began.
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
