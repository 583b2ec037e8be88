/*
 * Forwards an order lab-number reply to whichever listener the presenter's view holds when the
 * reply arrives. A success is paired with its request code, and errors are sent without one. When
 * the view is null, the reply is lost.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.orderSummary.OrderLabNumberResponse;

public final class OrderLabNumberHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public OrderLabNumberHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        // A payload of the wrong type fails here with ClassCastException rather than reaching the
        // listener.
        OrderLabNumberResponse response = (OrderLabNumberResponse) t;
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
