/*
 * Routes the reply to a delete-document request to the presenter's view. A success goes as a
 * DeleteDocumentResponse plus the request code given at construction, and a failure goes as the
 * bare ErrorResponse. With no view attached, the reply is discarded.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.order.orderHistory.deleteDocument.DeleteDocumentResponse;

public final class DeleteDocumentHandler extends ResponseObserver {
    public final PhleboPresenter holder;
    public final int requestCode;

    public DeleteDocumentHandler(PhleboPresenter holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t) {
        DeleteDocumentResponse response = (DeleteDocumentResponse) t;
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

    /**
     * Nothing runs on completion, because all delivery happens in onSuccess and onFailure.
     */
    @Override
    public void onFinish() {}
}
