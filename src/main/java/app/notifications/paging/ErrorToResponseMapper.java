package app.notifications.paging;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.network.response.notifications.NotificationResponse;

/**
 * Turns a failed request into a response with code 400 and the error message.
 */
public final class ErrorToResponseMapper<T, R> implements Function {
    public static final ErrorToResponseMapper INSTANCE = new ErrorToResponseMapper<>();


    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Every throwable maps to code 400 whatever its type. One without a message gives a
        // response with a null message.
        return new NotificationResponse(Integer.valueOf(400), it.getMessage(), null, 4, null);
    }


}
