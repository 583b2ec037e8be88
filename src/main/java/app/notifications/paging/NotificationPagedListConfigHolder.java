/*
 * Holds the two notification sources together with a paging configuration that is built once, in
 * the constructor. Pages hold 20 items, the first load asks for 20, and placeholders are on.
 */
package app.notifications.paging;

import app.data.database.NotificationDatabaseSource;
import app.data.network.NotificationNetworkSource;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagedList;

public final class NotificationPagedListConfigHolder {
    public NotificationPagedListConfigHolder(NotificationDatabaseSource databaseSource, NotificationNetworkSource networkDataSource) {
        Intrinsics.checkNotNullParameter(databaseSource, "databaseSource");
        Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        this.databaseSource = databaseSource;
        this.networkSource = networkDataSource;
        this.pageSize = 20;
        // Prefetch distance 1 asks for more only when the last loaded item is reached.
        // Integer.MAX_VALUE as max size lets loaded pages stay in memory. The builder uses a
        // literal 20 rather than pageSize, so changing one leaves the other as it was.
        PagedList.Config pagedConfig = new PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(1).setEnablePlaceholders(true).setInitialLoadSizeHint(20).setMaxSize(Integer.MAX_VALUE).build();
        Intrinsics.checkNotNullExpressionValue(pagedConfig, "PagedList.Config.Builder\u2026ageSize(pageSize).build()");
        config = pagedConfig;
    }

    public final NotificationDatabaseSource databaseSource;
    public final NotificationNetworkSource networkSource;
    public final int pageSize;
    public PagedList.Config config;


}
