package app.net.callback;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

/**
 * Runnable that hands a stored response to the callback, or a failure if the call was canceled
 * first.
 */
public final class CallbackResponseTask implements Runnable {

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Response response;

    public CallbackResponseTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call,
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
        boolean canceled = call.this$0.delegate.isCanceled();
        DefaultCallAdapterFactory.ExecutorCallbackCall callbackCall = call.this$0;
        // A call canceled meanwhile is reported as a failure
        if (canceled) {
            callback.onFailure(callbackCall, new IOException("Canceled"));
        } else {
            callback.onResponse(callbackCall, response);
        }
    }
}
