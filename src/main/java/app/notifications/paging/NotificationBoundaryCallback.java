package app.notifications.paging;

import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import android.util.Log;

import app.data.database.NotificationDatabaseSource;
import app.data.network.NotificationNetworkSource;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.network.response.notifications.NotificationItem;
import com.peldevex.phlebo.network.response.notifications.NotificationResponse;

import java.util.Objects;

import androidx.paging.PagedList;

/**
 * Loads notification pages from the network into the database when the paged list
 * reaches its boundaries.
 */
public final class NotificationBoundaryCallback extends PagedList.BoundaryCallback<NotificationItem> {
    public NotificationNetworkSource networkSource;
    public NotificationDatabaseSource databaseSource;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page is inserted, so
     * an empty or failed page is requested again.
     */
    public volatile int pageNumber ;
    /**
     * True from subscription until resetLoading runs. While it is set, boundary calls are ignored
     * so the same page is not requested twice.
     */
    public volatile boolean loading ;


    public NotificationBoundaryCallback(NotificationDatabaseSource databaseSource, NotificationNetworkSource networkDataSource) {
        Intrinsics.checkNotNullParameter(databaseSource, "databaseSource");
        Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        this.databaseSource = databaseSource;
        this.networkSource = networkDataSource;
        pageNumber = 1;
    }

    /**
     * Called when the list has no items; loads the first page.
     */
    @Override
    public void onZeroItemsLoaded() {
        loadNotifications();
    }

    /**
     * Fetches the current page and stores it in the database; skipped while a request is running.
     */
    public final void loadNotifications() {

        if (loading)
            return;
        Single single = networkSource.networkService.getNotifications(pageNumber, networkSource.pageSize);
        synchronized (single) {
            loading = true;
            Consumer saveNotifications = new Consumer() {
                @Override
                public void accept(Object o) {
                    NotificationResponse response = (NotificationResponse) o;
                    // Null or empty results insert nothing and leave pageNumber unchanged.
                    if (response.getData() != null && response.getData().getResult() != null && !response.getData().getResult().isEmpty()) {
                        Log.v("getNotifications", String.valueOf(response.getData().getResult().size()));
                        databaseSource.notificationDao.insertAll(response.getData().getResult());
                        // Incremented after insertAll, so the page counter never runs ahead of
                        // what was stored.
                        pageNumber++;

                    }
                }
            };
            Single doOnSuccess = single.doOnSuccess(saveNotifications);
            // The mapper wraps the save step, so a failure becomes a 400 response that skips
            // saveNotifications and still ends the chain as a success.
            Single onErrorReturn = doOnSuccess.onErrorReturn(ErrorToResponseMapper.INSTANCE);
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(scheduler, "scheduler is null");
            Action resetLoading = new Action() {
                @Override
                public final void run() {
                    // Runs after both success and a mapped failure. Without it, loading stays true
                    // and no further page loads.
                    loading = false;

                }
            };
            // Runs the request on the scheduler, delivers on it and clears the loading flag afterwards.
            onErrorReturn.subscribeOn(scheduler).observeOn(scheduler).doFinally(resetLoading).subscribe(NotificationResponseLogger.INSTANCE);
        }

    }

    /**
     * Called when the last loaded item is reached; loads the next page.
     */
    @Override
    public void onItemAtEndLoaded(NotificationItem itemAtEnd) {
        Intrinsics.checkNotNullParameter(itemAtEnd, "itemAtEnd");
        loadNotifications();
    }




}
