/*
 * Single unchecked exception type for failed network calls, tagged with an ErrorKind and, for HTTP
 * failures, the Retrofit response, so handlers can read the status and error body. Static
 * factories build each kind: httpError formats the message as status code plus reason,
 * networkError replaces an unknown-host message with a connectivity hint, and unexpectedError
 * wraps anything else. ResponseObserver.onError branches on kind and response to decide whether to
 * parse a server body.
 */
package app.network.error;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiException extends RuntimeException {
    public final ErrorKind kind;
    /**
     * Only httpError fills this; the other factories pass null, so check for null before reading
     * it.
     */
    public final Response<?>  response;

    public static final ApiException httpError(final String url, Response<?> response, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // For example, status 404 with reason "Not Found" gives the message "404 Not Found".
        String message = response.code() + " " + response.message();
        ErrorKind kind = ErrorKind.HTTP;
        return new ApiException(message, url, response, kind, (Throwable)null, retrofit);
    }

    public static final ApiException networkError(IOException exception) {
        ErrorKind kind = ErrorKind.NETWORK;
        Intrinsics.checkNotNullParameter(exception, "exception");
        // UnknownHostException usually carries the host name as its message, so it is swapped for
        // a readable connectivity message; other IO errors keep their own text.
        return exception instanceof UnknownHostException ?
                new ApiException("Failed to connect check your internet connection", (String)null, (Response)null, kind, (Throwable)exception, (Retrofit)null) :
               new ApiException( exception.getMessage(), (String)null, (Response)null, kind, (Throwable)exception, (Retrofit)null);
    }

    public static final ApiException unexpectedError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new ApiException(exception.getMessage(), (String)null, (Response)null, ErrorKind.UNEXPECTED, (Throwable)exception, (Retrofit)null);
    }

    public ApiException(String message, String url, Response<?> response, ErrorKind kind, Throwable exception, Retrofit retrofit) {
        // The original throwable becomes the cause, so getCause() returns the underlying
        // IOException or other error.
        super(message, (Throwable)exception);
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.response = response;
        this.kind = kind;
    }

    public enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED,
        /**
         * TIME_OUT is built directly by the call adapter for socket timeouts, not by a factory
         * here.
         */
        TIME_OUT
    }
}
