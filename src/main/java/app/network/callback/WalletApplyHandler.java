/*
 * Sends a wallet-apply reply to the presenter's view. A WalletApplyResponse success is paired with
 * the request code given at construction, and errors are passed on unchanged. If the view has been
 * cleared, both outcomes are dropped.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.payment.wallet.apply.WalletApplyResponse;

public final class WalletApplyHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public WalletApplyHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        WalletApplyResponse response = (WalletApplyResponse) t;
        ResponseListener listener = this.holder.view;
        if (listener != null) {
            listener.onSuccess(response, this.requestCode);
        }
    }

    /**
     * Unlike the cash and other-discount handlers, this one writes no request code into the error.
     */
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
