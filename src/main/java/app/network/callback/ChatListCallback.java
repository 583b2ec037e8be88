/*
 * Sends a chat-list response or its converted error to the presenter's view listener, tagging
 * successes with the request id. Results are dropped when no view is attached, because both paths
 * check for null first.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.chat.list.ChatListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ChatListCallback extends ResponseObserver<ChatListResponse> {
    public final PhleboPresenter holder;
    public final int requestId;

  /**
   * requestId lets the listener match this response to the call that started it.
   */
  public ChatListCallback(PhleboPresenter holder, int requestId) {

      this.holder = holder;
      this.requestId = requestId;
    }
    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(ChatListResponse model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ResponseListener listener = this.holder.view;
        // A null view means the screen has gone, so the list is discarded.
        if(listener != null) {
            listener.onSuccess(model, this.requestId);
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ResponseListener listener = this.holder.view;
        if(listener != null) {
            listener.onError(msg);
        }
    }
}
