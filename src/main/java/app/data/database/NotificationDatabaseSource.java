/*
 * Wraps the notification DAO that the paging boundary callback writes fetched pages into; the
 * constructor rejects a null DAO.
 */
package app.data.database;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.database.NotificationDao;

public final class NotificationDatabaseSource {

    public NotificationDatabaseSource(NotificationDao notificationDao) {
        Intrinsics.checkNotNullParameter(notificationDao, "notificationDao");
        this.notificationDao = notificationDao;
    }

    public NotificationDao notificationDao;


}
