package app.net.callback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runnable that hands a stored response to the callback, or a failure if the call was canceled
 * first.
 */
public final class CallbackResponseTask implements Runnable {

    // The ExecutorCallbackCall whose inner callback posted this task (retrofit's own classes can't be named here).
    public final Call call;
    public final Callback callback;
    public final Response response;

    public CallbackResponseTask(Call call,
                                Callback callback,
                                Response response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Cancellation is read from the delegate when this task runs, not when the task was
        // created.
        // (ExecutorCallbackCall.isCanceled asks its delegate.)
        boolean canceled = call.isCanceled();
        Call callbackCall = call;
        // A call canceled meanwhile is reported as a failure
        if (canceled) {
            callback.onFailure(callbackCall, new IOException("Canceled"));
        } else {
            callback.onResponse(callbackCall, response);
        }
    }
}
