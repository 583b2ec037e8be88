package app.net.callback;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

/**
 * Runnable that hands a stored failure to the callback unchanged.
 */
public final class CallbackFailureTask implements Runnable {

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Throwable failure;

    public CallbackFailureTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call,
                               Callback callback,
                               Throwable failure) {
        this.call = call;
        this.callback = callback;
        this.failure = failure;
    }

    @Override
    public final void run() {
        // The callback receives the enclosing ExecutorCallbackCall, not the inner anonymous
        // callback.
        callback.onFailure(call.this$0, failure);
    }
}
