/*
 * Carries the reply of an order-history document upload to the presenter's current view. On
 * success the payload is cast to OrderHistoryUploadDocumentsResponse and passed with the request
 * code set at construction. On failure the error is passed on unchanged. Both are skipped if no
 * view is attached.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.order.orderHistory.uploadDocuments.OrderHistoryUploadDocumentsResponse;

public final class OrderHistoryUploadDocumentsHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    /**
     * Echoed back only on success, which lets one listener handle several requests.
     */
    public final int requestCode;

    public OrderHistoryUploadDocumentsHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        OrderHistoryUploadDocumentsResponse response = (OrderHistoryUploadDocumentsResponse) t;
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
