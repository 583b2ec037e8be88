/*
 * Pages doctor records from the API into the paging library. It uses a specialities query when no
 * location is set and a location-filtered doctors query otherwise. loadInitial fetches page 1 and
 * hands back next key 2; each loadAfter fetches the page named by its key and hands back that key
 * plus one. Both loads run their request inside runBlocking on the calling paging thread. They
 * report progress, emptiness and failures through the networkState LiveData, which the factory
 * gives to every source it creates.
 */
package app.listing;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils;
import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.response.doctor.DoctorData;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;
import com.peldevex.phlebo.network.response.doctor.DoctorResponse;

import java.util.List;

import io.reactivex.Observable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DoctorDataSource extends PageKeyedDataSource<Integer, DoctorItem> {

    /**
     * May be null; a null service gives a null response, so no page is delivered.
     */
    public final ApiService service;

    /**
     * When both location fields are null the specialities query is used; if either one is set,
     * both are passed to the doctors-list query.
     */
    public final String locationKey;

    public final String locationValue;

    /**
     * Written with postValue because the loads run off the main thread; owned by the factory and
     * shared with the other sources it creates.
     */
    public final MutableLiveData<NetworkState> networkState;
    /**
     * Paging calls this on a background thread with the key returned by the previous load; after
     * loadInitial the first call gets key 2, fetches page 2 and returns key 3.
     */
    public void loadAfter  (final PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, DoctorItem> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Coroutine body that loads the next page synchronously.
        final class LoadAfterTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Builds a fresh task and runs its body directly, returning only after the blocking
             * request has finished.
             */
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                LoadAfterTask task = new LoadAfterTask(completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            /**
             * The body blocks on the request through blockingSingle, which throws if the stream
             * does not emit exactly one item; the catch turns that, and any other exception, into
             * a FAILED state.
             */
            public final Object invokeSuspend(Object result)  {
                ResultKt.throwOnFailure(result);
                try {
                    Integer code = null;
                    DoctorResponse response;
                    if (locationKey == null && locationValue == null) {
                        if (service == null) {
                            response = null;
                        } else {
                            // The page key is unboxed through Number; the numeric arguments after
                            // it go to the helper unchanged.
                            Observable doctors = Utils.getDoctorSpecialitiesDefault(service, ((Number) params.key).intValue(), 0, 2, null);
                            if (doctors == null) {
                                response = null;
                            } else {
                                response = (DoctorResponse) doctors.blockingSingle();
                            }
                        }
                    } else {
                        if (service == null) {
                            response = null;
                        } else {
                            Observable doctors = Utils.getDoctorsListDefault(service, locationKey, locationValue, ((Number) params.key).intValue(), 0, 8, null);
                            if (doctors == null) {
                                response = null;
                            } else {
                                response = (DoctorResponse) doctors.blockingSingle();
                            }
                        }
                    }
                    if (response != null) {
                        code = response.getStatus();
                    }
                    // A page is delivered only when the status is 200 and both the data and its
                    // result list are non-null; otherwise the callback is not called and no next
                    // key is handed back.
                    if (code != null && code.intValue() == 200) {
                        DoctorData responseData = response.getData();
                        if (responseData != null) {
                            List<DoctorItem> items = responseData.getResult();
                            if (items != null) {
                                // Page k hands back k + 1, so the keys stay consecutive.
                                int nextPage = ((Number) params.key).intValue() + 1;
                                callback.onResult(items, Integer.valueOf(nextPage));
                            }
                        }
                    }
                    // Reached whenever no exception was thrown, whether or not a page was
                    // delivered.
                    networkState.postValue(NetworkState.SUCCESS);
                } catch ( Exception error) {
                    // The parsed error's message becomes the text of the failure state.
                    networkState.postValue(new NetworkState(NetworkState.Status2.FAILED, Utils.parseError(error).getMessage()));
                }
                return Unit.INSTANCE;
            }

            LoadAfterTask(Continuation<?> completion) {
                // Arity 2 matches the scope and continuation arguments of invoke.
                super(2, (Continuation<Object>) completion);
            }

            /**
             * Coroutine machinery calls this to make a new instance bound to a continuation; the
             * value argument is ignored.
             */
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new LoadAfterTask(completion);
            }
        }
        // runBlocking with its default (empty) context; an interrupt while waiting ends the load
        try { BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadAfterTask(null)); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
       }
    /**
     * Runs once per data source for the first page and always requests page 1, whatever size or
     * placeholder setting the params carry.
     */
    public void loadInitial   (final PageKeyedDataSource.LoadInitialParams<Integer> params, final PageKeyedDataSource.LoadInitialCallback<Integer, DoctorItem> callback){
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Coroutine body that loads the first page synchronously.
        final class LoadInitialTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                LoadInitialTask task = new LoadInitialTask(completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            public final Object invokeSuspend(Object result)  {
                ResultKt.throwOnFailure(result);
                try {
                    // RUNNING is posted before the blocking request so observers can show progress
                    // while it waits.
                    networkState.postValue(NetworkState.RUNNING);
                    Integer code = null;
                    DoctorResponse response;
                    if (locationKey == null && locationValue == null) {
                        if (service == null) {
                            response = null;
                        } else {
                            // Same query choice as loadAfter, with the page fixed at 1.
                            Observable doctors = Utils.getDoctorSpecialitiesDefault(service, 1, 0, 2, null);
                            if (doctors == null) {
                                response = null;
                            } else {
                                response = (DoctorResponse) doctors.blockingSingle();
                            }
                        }
                    } else {
                        if (service == null) {
                            response = null;
                        } else {
                            Observable doctors = Utils.getDoctorsListDefault(service, locationKey, locationValue, 1, 0, 8, null);
                            if (doctors == null) {
                                response = null;
                            } else {
                                response = (DoctorResponse) doctors.blockingSingle();
                            }
                        }
                    }
                    if (response != null) {
                        code = response.getStatus();
                    }
                    // With status 200 and a list present, an empty list posts EMPTY without
                    // calling the callback, and a non-empty list delivers the page and posts
                    // SUCCESS; other outcomes post no further state here.
                    if (code != null && code.intValue() == 200) {
                        DoctorData responseData = response.getData();
                        if (responseData != null) {
                            List<DoctorItem> items = responseData.getResult();
                            if (items != null) {
                                if(items.isEmpty())
                                    networkState.postValue(NetworkState.EMPTY);
                                else {
                                    // The server-reported total, which may be null.
                                    Integer count = response.getData().getCount();
                                    // Arguments are position 0, the server's total count (the item
                                    // count when absent), no previous key, and next key 2. Paging requires
                                    // the total count to be at least position plus the item count,
                                    // so 10 items need a count of 10 or more.
                                    callback.onResult(items, 0, count != null ? count.intValue() : items.size(), null, Integer.valueOf(2));
                                    networkState.postValue(NetworkState.SUCCESS);
                                }
                            }
                        }
                    }
                } catch (Exception error) {
                    // Same failure mapping as loadAfter.
                    networkState.postValue(new NetworkState(NetworkState.Status2.FAILED, Utils.parseError(error).getMessage()));
                }
                return Unit.INSTANCE;
            }

            LoadInitialTask(Continuation<?> completion) {
                super(2, (Continuation<Object>) completion);
            }

            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new LoadInitialTask(completion);
            }
        }
        // Same blocking launch as loadAfter; the first page is in place when this returns, unless
        // the thread is interrupted.
        try { BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadInitialTask(null)); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }}
    /**
     * Has only parameter checks: the first page reports a null previous key, so paging does not
     * ask for earlier pages.
     */
    public void loadBefore  ( PageKeyedDataSource.LoadParams<Integer> params,  PageKeyedDataSource.LoadCallback<Integer, DoctorItem> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");

    }

    /**
     * Only networkState is required; the service and both location values may be null.
     */
    public  DoctorDataSource( ApiService service,  String locationKey,  String locationValue, MutableLiveData<NetworkState> networkState) {
        super();
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        this.service = service;
        this.locationKey = locationKey;
        this.locationValue = locationValue;
        this.networkState = networkState;
    }
}
