/*
 * Base presenter holding a view reference and the RxJava subscriptions started for it. subscribe
 * runs each call on the IO scheduler and delivers results on the Android main thread, and detach
 * clears the view and cancels every pending subscription. Callbacks that read the view after
 * detach therefore see null and drop their results.
 */
package app.network.callback;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class Presenter<V> {
    public V view;
    public CompositeDisposable disposables;

    public void subscribe(Observable<?> observable, io.reactivex.observers.DisposableObserver observer) {

        // The container is created lazily on the first subscribe, so detach before any subscribe
        // finds null and does nothing.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, a Disposable, which is tracked so that detach
        // can cancel it.
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    public void detach() {
        // Cleared first, so a result already in flight on the main thread finds no view.
        view = null;
        CompositeDisposable disposables = this.disposables;
        // Drop all current subscriptions while keeping the container usable
        if (disposables != null && !disposables.isDisposed()) {
            // clear() disposes the current resources under the container's own lock.
            disposables.clear();
        }

    }
}
