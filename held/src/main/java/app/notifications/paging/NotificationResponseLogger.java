package app.notifications.paging;

import a0.a.a0.Consumer;

import c0.v.c.Intrinsics;

import com.peldevex.phlebo.network.response.notifications.NotificationResponse;

/**
 * Last subscriber of the notification request. It receives either the server response or the 400
 * response from ErrorToResponseMapper.
 */
public final class NotificationResponseLogger<T> implements Consumer {
    public static final NotificationResponseLogger INSTANCE = new NotificationResponseLogger<>();

    @Override
    public void accept(Object o) {

        NotificationResponse it = (NotificationResponse) o;
        String tag = NotificationBoundaryCallback.class.getSimpleName();
        Intrinsics.d(tag, "NotificationPagedListBou\u2026ck::class.java.simpleName");
        String message = it.getMessage();
        if (message == null)
            message = "";
    }


}
