package app.notifications.paging;

import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import a0.a.b0.a.d_2;
import a0.a.b0.e.f.e;
import a0.a.b0.e.f.f;
import a0.a.b0.e.f.h;
import io.reactivex.schedulers.Schedulers;
import a0.a.u;
import a0.a.v;
import io.reactivex.disposables.Disposable;

import android.util.Log;

import app.data.database.NotificationDatabaseSource;
import app.data.network.NotificationNetworkSource;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.response.notifications.NotificationItem;
import com.peldevex.phlebo.network.response.notifications.NotificationResponse;

import java.util.Objects;

import z.u.i;

/**
 * Loads notification pages from the network into the database when the paged list
 * reaches its boundaries.
 */
public final class NotificationBoundaryCallback extends i.c {
    public NotificationNetworkSource networkSource;
    public NotificationDatabaseSource databaseSource;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page is inserted, so
     * an empty or failed page is requested again.
     */
    public int pageNumber ;
    /**
     * True from subscription until resetLoading runs. While it is set, boundary calls are ignored
     * so the same page is not requested twice.
     */
    public boolean loading ;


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
    public void b() {
        loadNotifications();
    }

    /**
     * Fetches the current page and stores it in the database; skipped while a request is running.
     */
    public final void loadNotifications() {

        if (loading)
            return;
        u single = networkSource.networkService.getNotifications(pageNumber, networkSource.pageSize);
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
            a0.a.b0.e.f.b doOnSuccess = new a0.a.b0.e.f.b<>(single, saveNotifications);
            // The mapper wraps the save step, so a failure becomes a 400 response that skips
            // saveNotifications and still ends the chain as a success.
            f onErrorReturn = new f<>(doOnSuccess, ErrorToResponseMapper.INSTANCE, null);
            Scheduler scheduler = Schedulers.c;
            Objects.requireNonNull(scheduler, "scheduler is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            Action resetLoading = new Action() {
                @Override
                public final void run() {
                    // Runs after both success and a mapped failure. Without it, loading stays true
                    // and no further page loads.
                    loading = false;

                }
            };
            a0.a.b0.d.i resultObserver = new a0.a.b0.d.i<>(NotificationResponseLogger.INSTANCE, a0.a.b0.b.a.e);
            Objects.requireNonNull(resultObserver, "observer is null");
            // Runs the request on the scheduler, delivers on it and clears the loading flag afterwards.
            try {
                a0.a.b0.e.f.a finallyObserver = new a0.a.b0.e.f.a<>(resultObserver, resetLoading);
                Objects.requireNonNull(finallyObserver, "observer is null");
                try {
                    v observeOnObserver = new e<>(finallyObserver, scheduler);
                    Objects.requireNonNull(observeOnObserver, "observer is null");
                    try {
                        h subscribeOnObserver = new h<>(observeOnObserver, onErrorReturn);
                        observeOnObserver.onSubscribe(subscribeOnObserver);
                        Disposable task = scheduler.c(subscribeOnObserver);
                        d_2.i(subscribeOnObserver.g, task);
                    } catch (NullPointerException ex) {
                        throw ex;
                    } catch (Throwable ex) {
                        // Fatal throwables propagate from throwIfFatal. Any other wiring failure
                        // is rethrown as a NullPointerException carrying the original as its
                        // cause.
                        LplLocationService.Listener.ErrorChecks.throwIfFatal(ex);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(ex);
                        throw npe;
                    }
                } catch (NullPointerException ex) {
                    throw ex;
                } catch (Throwable ex) {
                    LplLocationService.Listener.ErrorChecks.throwIfFatal(ex);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(ex);
                    throw npe;
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                LplLocationService.Listener.ErrorChecks.throwIfFatal(ex);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(ex);
                throw npe;
            }
        }

    }

    /**
     * Called when the last loaded item is reached; loads the next page.
     */
    @Override
    public void a(Object itemAtEnd) {
        // The cast throws ClassCastException for any item that is not a NotificationItem.
        Intrinsics.checkNotNullParameter((NotificationItem) itemAtEnd, "itemAtEnd");
        loadNotifications();
    }




}
