/*
 * Stand-in for androidx.paging:paging-rxjava2's RxPagedListBuilder (2.1.x), which Maven Central doesn't serve.
 * Only the members the app calls (constructor, setBoundaryCallback, buildObservable), built on the served
 * paging-runtime 2.1.2 and RxJava 2 the way the library does it: each DataSource from the factory becomes a
 * PagedList built on the IO executor; when the DataSource is invalidated a fresh one is made and a new list
 * emitted (from the last list's key); lists are delivered on the main thread.
 */
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private PagedList.BoundaryCallback<Value> boundaryCallback;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        if (config == null) throw new IllegalArgumentException("PagedList.Config must be provided");
        if (dataSourceFactory == null) throw new IllegalArgumentException("DataSource.Factory must be provided");
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        // Both executors are fixed here, while the library's builder lets setNotifyScheduler and
        // setFetchScheduler replace these same main and IO defaults.
        Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        return Observable.create(new PagingOnSubscribe<>(dataSourceFactory, config, boundaryCallback, notifyExecutor, fetchExecutor))
                .observeOn(Schedulers.from(notifyExecutor))
                .subscribeOn(Schedulers.from(fetchExecutor));
    }

    private static final class PagingOnSubscribe<Key, Value>
            implements ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback, Cancellable, Runnable {
        private final DataSource.Factory<Key, Value> factory;
        private final PagedList.Config config;
        private final PagedList.BoundaryCallback<Value> boundaryCallback;
        private final Executor notifyExecutor;
        private final Executor fetchExecutor;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;
        private ObservableEmitter<PagedList<Value>> emitter;

        PagingOnSubscribe(DataSource.Factory<Key, Value> factory, PagedList.Config config,
                          PagedList.BoundaryCallback<Value> boundaryCallback, Executor notifyExecutor, Executor fetchExecutor) {
            this.factory = factory;
            this.config = config;
            this.boundaryCallback = boundaryCallback;
            this.notifyExecutor = notifyExecutor;
            this.fetchExecutor = fetchExecutor;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
            this.emitter = emitter;
            emitter.setCancellable(this);
            emitter.onNext(createPagedList());
        }

        @Override
        public void cancel() {
            if (dataSource != null) dataSource.removeInvalidatedCallback(this);
        }

        @Override
        public void run() {
            emitter.onNext(createPagedList());
        }

        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) fetchExecutor.execute(this);
        }

        @SuppressWarnings("unchecked")
        private PagedList<Value> createPagedList() {
            // The first list always starts from a null key, since this stub has no
            // setInitialLoadKey, which the library's builder offers for it.
            Key initialKey = list == null ? null : (Key) list.getLastKey();
            do {
                if (dataSource != null) dataSource.removeInvalidatedCallback(this);
                dataSource = factory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setNotifyExecutor(notifyExecutor)
                        .setFetchExecutor(fetchExecutor)
                        .setBoundaryCallback(boundaryCallback)
                        .setInitialKey(initialKey)
                        .build();
            } while (list.isDetached());
            return list;
        }
    }
}
