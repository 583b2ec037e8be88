/*
 * RxJava error handler that prints the stack trace of the throwable it receives; one shared
 * instance serves every subscription.
 */
package app.combined.viewmodel;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    /**
     * The cast assumes a Throwable, which is what RxJava passes to error callbacks.
     */
    public void accept(Object error) {
       ((Throwable) error).printStackTrace();
    }
    public static final ErrorConsumer INSTANCE;
    static {
        INSTANCE = new ErrorConsumer();
    }
}
