/*
 * Consumer at the end of the boundary callback's request chain. It reads the callback's simple
 * class name as a tag and the response message, using an empty string in place of a null message.
 */
package app.notifications.paging;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.network.response.notifications.NotificationResponse;

public final class NotificationResponseLogger<T> implements Consumer {
    public static final NotificationResponseLogger INSTANCE = new NotificationResponseLogger<>();

    @Override
    public void accept(Object o) {

        // A value of any other type fails this cast with ClassCastException.
        NotificationResponse it = (NotificationResponse) o;
        String tag = NotificationBoundaryCallback.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(tag, "NotificationPagedListBou\u2026ck::class.java.simpleName");
        String message = it.getMessage();
        if (message == null)
            message = "";
    }


}
