package app.net.callback;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Runnable that hands a stored failure to the callback unchanged.
 */
public final class CallbackFailureTask implements Runnable {

    // The ExecutorCallbackCall whose inner callback posted this task (retrofit's own classes can't be named here).
    public final Call call;
    public final Callback callback;
    public final Throwable failure;

    public CallbackFailureTask(Call call,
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
        callback.onFailure(call, failure);
    }
}
