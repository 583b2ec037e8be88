/*
 * Runs a location service that first checks whether the device's location settings satisfy a fused
 * location request, then asks for a short burst of updates on the main looper while it runs in the
 * foreground with a notification. onCreate builds the location client, the settings client, the
 * callback, the request and the settings request, and creates the notification channel. A bound
 * client reaches the service through LocalBinder, sets a LocationListener and calls
 * requestLocationUpdates(activity). If the settings check fails in a way that can be resolved, a
 * system dialog opens with request code 100, and the activity must pass its result to
 * onActivityResultHandled to retry or give up. onDestroy removes the updates using the same
 * callback instance. The nested Utils object holds static helpers with no link to that flow:
 * RxJava scalar, drain and serialized-emission helpers, HTTP method and URL helpers, view
 * animators and extensions, error-body parsing, and API-call defaults driven by mask bits.
 */
package com.peldevex.phlebo.location

import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.operators.single.SingleToObservable
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.SingleSource
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.location2.LocationUpdateCallback
import app.network.error.ApiException
import app.network.callback.ResponseListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.ui.activities.LocalitySelectionActivity
import com.tenclouds.fluidbottomnavigation.view.CircleView
import com.tenclouds.fluidbottomnavigation.view.IconView
import com.tenclouds.fluidbottomnavigation.view.RectangleView
import com.tenclouds.fluidbottomnavigation.view.TitleView
import com.tenclouds.fluidbottomnavigation.view.TopContainerView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import okhttp3.internal.delimiterOffset
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class LplLocationService : Service() {
    /**
     * Created on first bind and then reused, so every onBind call returns the same LocalBinder.
     */
    private val binder by lazy { LocalBinder() }

    /**
     * Stays null until onCreate runs, like the other location fields below; the methods reach them
     * only through safe calls, so a null field turns the step that uses it into a no-op.
     */
    var locationClient: com.google.android.gms.location.FusedLocationProviderClient? = null
    var settingsClient: SettingsClient? = null
    var locationCallback: LocationCallback? = null
    var locationRequest: LocationRequest? = null
    var settingsRequest: LocationSettingsRequest? = null
    @JvmField
    var listener: LocationListener? = null


    /**
     * Returns the same binder for every intent; the intent is not inspected.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        locationClient = com.google.android.gms.location.FusedLocationProviderClient(this)

        settingsClient = SettingsClient(this)

        // A single callback instance, made here and passed to both requestLocationUpdates and
        // removeLocationUpdates.
        locationCallback = LocationUpdateCallback(this)

        val request = LocationRequest.create()
        locationRequest = request
        // Updates are wanted about every 3000 ms but may arrive as often as every 1000 ms when
        // available sooner.
        request.setInterval(3000L)
        request.setFastestInterval(1000L)
        request.setPriority(102)
        // With setNumUpdates(3), the request ends by itself after three results have been
        // delivered, so the service gets a short burst rather than a continuous stream.
        request.setNumUpdates(3)

        // The settings request wraps this one location request. setAlwaysShow(false) and
        // setNeedBle(false) are passed to the settings check that requestLocationUpdates runs.
        val requests = ArrayList<LocationRequest>()
        requests.add(request)
        settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(false).setNeedBle(false).build()

        // Notification channels exist only from API 26. The id "Location Channel" must match the
        // one given to NotificationCompat.Builder in requestLocationUpdates, or the foreground
        // notification has no channel on those versions.
        if(Build.VERSION.SDK_INT >= 26){
            val locationChannel = NotificationChannel("Location Channel","Location Channel", NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(locationChannel)
        }

    }

    /**
     * Meant to be called from the hosting activity's onActivityResult. On RESULT_OK the whole flow
     * runs again: settings are checked anew and the foreground notification is posted again.
     */
    fun onActivityResultHandled(activity: Activity,requestCode: Int, resultCode: Int){
        when (requestCode) {
            // 100 is the request code passed to startResolutionForResult in requestLocationUpdates. Any other
            // requestCode is ignored.
            100 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    requestLocationUpdates(activity)
                }
                else -> {
                    // Any result other than RESULT_OK, including the user dismissing the dialog,
                    // shows this toast and then reports onError.
                    Toast.makeText(activity, "GPS Turned Off, Please turn on to get Location !", Toast.LENGTH_LONG).show()
                    listener?.onError()
                }
            }
        }
    }


    /**
     * Starts an asynchronous settings check whose listeners run on the main thread through
     * TaskExecutors.MAIN_THREAD. The notification and startForeground steps below do not wait for
     * that check. They run right after the listeners are attached, and also when the settings
     * client is null. Nothing at all happens while settingsRequest is null.
     */
    fun requestLocationUpdates(activity: Activity) {
        settingsRequest?.let {
            val task: Task<LocationSettingsResponse>? = settingsClient?.checkLocationSettings(it)
            if (task != null) {
                val executor: Executor = TaskExecutors.MAIN_THREAD
                task.addOnSuccessListener(executor, OnSuccessListener<LocationSettingsResponse> {
                    // When locationRequest or locationCallback is null, the success path ends
                    // silently, with no listener call.
                    locationRequest?.let { locationRequest ->
                        locationCallback?.let { locationCallback ->
                            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // Reached only when both fine and coarse permission are denied,
                                // because either one is enough to continue. The listener then gets
                                // onError followed by onCancelled, in that order.
                                listener?.onError()
                                listener?.onCancelled()
                                return@OnSuccessListener
                            }
                            // Results go to locationCallback on the main looper. Calling this
                            // again while a request is active replaces the earlier request for the
                            // same callback.
                            locationClient?.requestLocationUpdates(
                                locationRequest,
                                locationCallback,
                                Looper.getMainLooper()
                            )

                        }
                    }
                })
                // Handles a failed settings check. Only a ResolvableApiException can lead to the
                // dialog; any other failure goes straight to onError.
                task.addOnFailureListener(executor, com.google.android.gms.tasks.OnFailureListener { exception ->
                    if (exception is com.google.android.gms.common.api.ResolvableApiException) {
                        try {
                            // Shows the resolution dialog; the result comes back through
                            // onActivityResultHandled().
                            exception.startResolutionForResult(activity, 100)
                            // Called as soon as the dialog has been launched, before the user has
                            // chosen anything. The user's choice arrives later through
                            // onActivityResultHandled.
                            listener?.onSettingsResolved()
                        } catch (sie: IntentSender.SendIntentException) {
                            sie.printStackTrace()
                            listener?.onError()
                        }
                    } else {
                        // Reports onError first and then prints the stack trace.
                        listener?.onError()
                        exception.printStackTrace()
                    }
                })
            }


            // Tapping the notification opens LocalitySelectionActivity.
            val intent = Intent(this, LocalitySelectionActivity::class.java)
            // Uses request code 0 and flags 0.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)

            // The builder is bound to the same channel id that onCreate registers.
            val notificationBuilder = androidx.core.app.NotificationCompat.Builder(this, "Location Channel")
            notificationBuilder.setContentTitle("Acme Diagnostics")
            notificationBuilder.setContentText("Accessing Current Location")
            notificationBuilder.setContentIntent(pendingIntent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("Location Channel")
            }

            // Notification id 1101 is fixed, so repeated calls replace the same notification
            // instead of adding a new one.
            startForeground(1101, notificationBuilder.build())
        }
    }


    /**
     * Holds just one listener; each call replaces the previous one.
     */
    fun setListener(listener: LocationListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged at error level, so it shows up even when the log is filtered to errors.
        Log.e("LPL_SERVICE","SERVICE DESTROYED")
        // locationCallback is the single instance made in onCreate, so the object passed to
        // removeLocationUpdates is the same one given to requestLocationUpdates.
        locationCallback?.let {
            locationClient?.removeLocationUpdates(it)
        }
    }


    /**
     * A client bound in the same process casts the IBinder it receives to LocalBinder and reads
     * service, then calls setListener and requestLocationUpdates directly on the instance.
     */
    inner class LocalBinder : Binder() { val service: LplLocationService get() = this@LplLocationService }


    /**
     * Callbacks for this service's outcomes. onSettingsResolved, onError and onCancelled are
     * invoked in this class's code. onLocationResult is not invoked by the methods of this class.
     */
    interface LocationListener {
        fun onLocationResult(locationResult: LocationResult)
        fun onSettingsResolved()
        fun onError()
        fun onCancelled()

        object Utils {

            // Path of the url followed by its query, if any.
            @JvmStatic
            fun pathAndQuery(url: HttpUrl): String {
                // The search for '/' starts url.scheme.length + 3 characters into the url. The path
                // ends at the index delimiterOffset returns for "?#".
                val pathStart = url.toString().indexOf('/', url.scheme.length + 3)
                val fullUrl = url.toString()
                val pathEnd = fullUrl.delimiterOffset("?#", pathStart, fullUrl.length)
                val path = url.toString().substring(pathStart, pathEnd)
                val query = url.encodedQuery
                // '?' and the query are added only when url.encodedQuery is non-null.
                return if (query != null) "$path?$query" else path
            }

            // Null-checks the three callbacks, wraps them in a LambdaObserver whose onSubscribe
            // consumer does nothing, and hands it to the Observer overload of blockingSubscribe,
            // so every event runs on the calling thread.
            @JvmStatic
            fun <T> blockingSubscribe(
                source: ObservableSource<out T>,
                onNext: io.reactivex.functions.Consumer<in T>,
                onError: io.reactivex.functions.Consumer<in Throwable>,
                onComplete: io.reactivex.functions.Action
            ) {
                Objects.requireNonNull(onNext, "onNext is null")
                Objects.requireNonNull(onError, "onError is null")
                Objects.requireNonNull(onComplete, "onComplete is null")
                blockingSubscribe(source, LambdaObserver<T>(onNext, onError, onComplete, io.reactivex.internal.functions.Functions.emptyConsumer()))
            }

            // Handles a scalar (Callable) source directly instead of subscribing to it.
            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T> tryScalarToCompletable(source: Any?, mapper: io.reactivex.functions.Function<in T, out CompletableSource>, observer: io.reactivex.CompletableObserver): Boolean {
                // Returns false when source is not a Callable, and the caller must then subscribe
                // to it normally. A return of true means the observer has already been fully
                // served here. A null value completes the observer without ever calling the
                // mapper. A null mapper result raises the NullPointerException that the catch
                // reports through onError.
                val empty = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE
                if (source is Callable<*>) {
                    var completable: CompletableSource? = null
                    try {
                        val value = source.call()
                        if (value != null) {
                            val mapped: Any? = mapper.apply(value as T)
                            Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                            completable = mapped as CompletableSource
                        }
                    } catch (e: Throwable) {
                        // throwIfFatal rethrows fatal JVM errors instead of passing them on. For
                        // every other throwable, onSubscribe comes before onError, which the
                        // observer protocol requires.
                        throwIfFatal(e)
                        observer.onSubscribe(empty)
                        observer.onError(e)
                        return true
                    }
                    if (completable == null) {
                        observer.onSubscribe(empty)
                        observer.onComplete()
                    } else {
                        completable.subscribe(observer)
                    }
                    return true
                }
                return false
            }

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T, R> tryScalarToMaybe(
                source: Any?,
                mapper: io.reactivex.functions.Function<in T, out io.reactivex.MaybeSource<out R>>,
                observer: Observer<in R>
            ): Boolean {
                // Same steps as tryScalarToCompletable. The mapped MaybeSource reaches the
                // Observer through MaybeToObservable.create, so a Maybe that succeeds produces one
                // onNext followed by onComplete.
                val empty = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE
                if (source is Callable<*>) {
                    var maybe: io.reactivex.MaybeSource<out R>? = null
                    try {
                        val value = source.call()
                        if (value != null) {
                            val mapped: Any? = mapper.apply(value as T)
                            Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                            maybe = mapped as io.reactivex.MaybeSource<out R>
                        }
                    } catch (e: Throwable) {
                        throwIfFatal(e)
                        observer.onSubscribe(empty)
                        observer.onError(e)
                        return true
                    }
                    if (maybe == null) {
                        observer.onSubscribe(empty)
                        observer.onComplete()
                    } else {
                        maybe.subscribe(io.reactivex.internal.operators.maybe.MaybeToObservable.create<R>(observer))
                    }
                    return true
                }
                return false
            }

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T, R> tryScalarToSingle(
                source: Any?,
                mapper: io.reactivex.functions.Function<in T, out SingleSource<out R>>,
                observer: Observer<in R>
            ): Boolean {
                // Same steps as tryScalarToMaybe, with the SingleSource bridged to the Observer
                // through SingleToObservable.create.
                val empty = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE
                if (source is Callable<*>) {
                    var single: SingleSource<out R>? = null
                    try {
                        val value = source.call()
                        if (value != null) {
                            val mapped: Any? = mapper.apply(value as T)
                            Objects.requireNonNull(mapped, "The mapper returned a null SingleSource")
                            single = mapped as SingleSource<out R>
                        }
                    } catch (e: Throwable) {
                        throwIfFatal(e)
                        observer.onSubscribe(empty)
                        observer.onError(e)
                        return true
                    }
                    if (single == null) {
                        observer.onSubscribe(empty)
                        observer.onComplete()
                    } else {
                        single.subscribe(SingleToObservable.create<R>(observer))
                    }
                    return true
                }
                return false
            }

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T, R> tryScalarToObservable(
                source: ObservableSource<T>,
                observer: Observer<in R>,
                mapper: io.reactivex.functions.Function<in T, out ObservableSource<out R>>
            ): Boolean {
                // Unlike the other try-scalar helpers, this one reads the value and applies the
                // mapper in separate try blocks. Each failure still ends with onSubscribe followed
                // by onError and a return of true.
                val empty = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE
                if (source is Callable<*>) {
                    val value = try {
                        source.call()
                    } catch (e: Throwable) {
                        throwIfFatal(e)
                        observer.onSubscribe(empty)
                        observer.onError(e)
                        return true
                    }
                    if (value == null) {
                        observer.onSubscribe(empty)
                        observer.onComplete()
                        return true
                    }
                    val inner = try {
                        val mapped: Any? = mapper.apply(value as T)
                        Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource")
                        mapped as ObservableSource<out R>
                    } catch (e: Throwable) {
                        throwIfFatal(e)
                        observer.onSubscribe(empty)
                        observer.onError(e)
                        return true
                    }
                    // A Callable inner source is read directly and emitted through ScalarDisposable instead of
                    // being subscribed to. A null inner value completes the observer.
                    if (inner is Callable<*>) {
                        val innerValue = try {
                            inner.call()
                        } catch (e: Throwable) {
                            throwIfFatal(e)
                            observer.onSubscribe(empty)
                            observer.onError(e)
                            return true
                        }
                        if (innerValue == null) {
                            observer.onSubscribe(empty)
                            observer.onComplete()
                            return true
                        }
                        // onSubscribe receives the ScalarDisposable before run() is called, so the
                        // observer can dispose it first. run() then emits innerValue and
                        // completes, unless the disposable has been disposed.
                        val scalar = ObservableScalarXMap.ScalarDisposable<R>(observer, innerValue as R)
                        observer.onSubscribe(scalar)
                        scalar.run()
                    } else {
                        inner.subscribe(observer)
                    }
                    return true
                }
                return false
            }

            // Returns true once the drain loop has to stop (cancelled or terminated).
            @JvmStatic
            fun <T, U> checkTerminated(
                done: Boolean,
                empty: Boolean,
                observer: Observer<*>,
                delayError: Boolean,
                queue: io.reactivex.internal.fuseable.SimpleQueue<*>,
                disposable: io.reactivex.disposables.Disposable?,
                drainer: io.reactivex.internal.util.ObservableQueueDrain<T, U>
            ): Boolean {
                // This is checked first, so once drainer.cancelled() is set nothing more reaches the
                // observer and queued items are discarded.
                if (drainer.cancelled()) {
                    // disposable must be non-null whenever drainer can report that it was
                    // cancelled, because this branch dereferences it without a null check.
                    queue.clear()
                    disposable!!.dispose()
                    return true
                }
                // With delayError, a finished source ends the drain only once the queue is empty,
                // so queued items are still delivered before the stored error. Without it, a
                // stored error ends the drain at once and the queue is cleared. A finished source
                // with no error completes only when the queue is empty.
                if (done) {
                    if (delayError) {
                        if (empty) {
                            disposable?.dispose()
                            val error = drainer.error()
                            if (error != null) {
                                observer.onError(error)
                            } else {
                                observer.onComplete()
                            }
                            return true
                        }
                    } else {
                        val error = drainer.error()
                        if (error != null) {
                            queue.clear()
                            disposable?.dispose()
                            observer.onError(error)
                            return true
                        }
                        if (empty) {
                            disposable?.dispose()
                            observer.onComplete()
                            return true
                        }
                    }
                }
                return false
            }

            @JvmStatic
            fun <T, U> drainLoop(
                queue: io.reactivex.internal.fuseable.SimplePlainQueue<T>,
                observer: Observer<in U>,
                delayError: Boolean,
                disposable: io.reactivex.disposables.Disposable?,
                drainer: io.reactivex.internal.util.ObservableQueueDrain<T, U>
            ) {
                // missed stands for the one drain pass this call is performing, and it is handed
                // to drainer.leave when the queue runs dry.
                var missed = 1
                while (!checkTerminated(drainer.done(), queue.isEmpty(), observer, delayError, queue, disposable, drainer)) {
                    while (true) {
                        // done is read before poll. If done was already true and poll then returns
                        // null, no item can still arrive, so completing at that point cannot drop
                        // an item.
                        val done = drainer.done()
                        val value = queue.poll()
                        val empty = value == null
                        if (checkTerminated(done, empty, observer, delayError, queue, disposable, drainer)) {
                            return
                        }
                        if (empty) {
                            // missed is passed to drainer.leave with its sign flipped. A zero result
                            // ends the drain; any other result becomes the count for another pass
                            // of the outer loop.
                            missed = drainer.leave(-missed)
                            if (missed == 0) {
                                return
                            }
                            break
                        }
                        // A non-null item is passed to drainer.accept together with the observer,
                        // and the inner loop keeps polling until the queue is empty or the drain
                        // terminates.
                        drainer.accept(observer, value)
                    }
                }
            }

            @JvmStatic
            fun emitComplete(observer: Observer<*>, wip: AtomicInteger, errors: io.reactivex.internal.util.AtomicThrowable) {
                // Only the caller that moves wip from 0 emits the terminal event. Example:
                // emitNext has set wip to 1, this call raises it to 2 and emits nothing, and
                // emitNext's decrement then leaves 1, so emitNext delivers the completion itself
                // after its onNext.
                if (wip.getAndIncrement() == 0) {
                    val error = errors.terminate()
                    if (error != null) {
                        observer.onError(error)
                    } else {
                        observer.onComplete()
                    }
                }
            }

            @JvmStatic
            fun parseError(ex: Throwable): ErrorResponse {
                // This is the default result: code -1 and the exception message. A null message
                // becomes the string "null" through toString.
                var response = ErrorResponse(-1, ex.message.toString(), null, System.currentTimeMillis())
                try {
                    if (ex is ApiException) {
                        // Only an HTTP-kind ApiException is parsed. Its error body is read as JSON
                        // into ErrorResponse with Gson. An ApiException of any other kind only
                        // logs and keeps the default.
                        if (ex.kind == ApiException.ErrorKind.HTTP) {
                            Log.i("test", "e.response? ::::::::" + ex.response?.raw())
                            val errorBody: ResponseBody? = ex.response?.errorBody()
                            var reader: Reader? = null
                            if (errorBody != null) {
                                reader = errorBody.charStream()
                            }
                            response = com.google.gson.Gson().fromJson(reader, ErrorResponse::class.java)
                        } else {
                            Log.i("test", "e.response? ::::::::" + ex.response?.raw())
                        }
                    } else {
                        response = ErrorResponse(-1, ex.message.toString(), null, System.currentTimeMillis())
                    }
                } catch (e: Exception) {
                    // Any exception thrown while parsing replaces the result with one built from
                    // that parse exception's message, so callers never see a thrown exception
                    // here.
                    response = ErrorResponse(-1, e.message.toString(), null, System.currentTimeMillis())
                    e.printStackTrace()
                }
                return response
            }

            @JvmStatic
            fun emitError(observer: Observer<*>, ex: Throwable, wip: AtomicInteger, errors: io.reactivex.internal.util.AtomicThrowable) {
                // wip is never decremented on this path, so at most one terminal event reaches the
                // observer. When errors.addThrowable returns false, ex goes to RxJavaPlugins.onError instead.
                if (errors.addThrowable(ex)) {
                    // Example: while emitNext holds wip at 1, this increment raises it to 2 and
                    // emits nothing. emitNext's decrement then leaves 1, so emitNext delivers the
                    // stored error itself.
                    if (wip.getAndIncrement() == 0) {
                        observer.onError(errors.terminate())
                    }
                } else {
                    io.reactivex.plugins.RxJavaPlugins.onError(ex)
                }
            }

            @JvmStatic
            fun <T> emitNext(observer: Observer<in T>, value: T, wip: AtomicInteger, errors: io.reactivex.internal.util.AtomicThrowable) {
                // Reading wip first skips the compareAndSet when an emission or a terminal event
                // is already in progress. In that case the value is dropped rather than queued, so
                // this suits emitters that never call onNext concurrently.
                if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                    observer.onNext(value)
                    // A non-zero count here means emitComplete or emitError ran while onNext was
                    // being delivered. This thread then delivers the terminal event they left
                    // behind.
                    if (wip.decrementAndGet() != 0) {
                        val error = errors.terminate()
                        if (error != null) {
                            observer.onError(error)
                        } else {
                            observer.onComplete()
                        }
                    }
                }
            }

            @JvmStatic
            fun reportDoubleSubscription(consumer: Class<*>) {
                // Uses the consumer's fully qualified class name in the message.
                val name = consumer.name
                // The message is reported through RxJavaPlugins.onError rather than thrown.
                io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.ProtocolViolationException("It is not allowed to subscribe with a(n) " + name
                        + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead."))
            }

            @JvmStatic
            fun requiresRequestBody(method: String): Boolean {
                // The comparison is exact and case-sensitive, so "post" returns false.
                return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                        || method == "REPORT"
            }

            @JvmStatic
            fun nextPowerOfTwo(value: Int): Int {
                // Example: 5 gives 5-1=4, which has 29 leading zeros, and 1 shl (32-29) is 8. 8
                // also gives 8, and 1 gives 1. Meant for values from 1 up to 2^30.
                return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
            }

            @JvmStatic
            fun createSelfAnimator(
                view: View?,
                from: Float,
                to: Float,
                duration: Long,
                animationInterpolator: Interpolator
            ): ValueAnimator {
                // The animator is returned without being started. The caller starts it, often
                // inside an AnimatorSet. Each frame sets scaleX and scaleY to the same value, and
                // a null view makes the updates no-ops.
                val animator = ValueAnimator.ofFloat(from, to)
                animator.setDuration(duration)
                animator.setInterpolator(animationInterpolator)
                animator.addUpdateListener { view?.scaleX = animator.animatedValue as Float; view?.scaleY = animator.animatedValue as Float }
                return animator
            }

            @JvmStatic
            fun createAltSelfAnimator(
                view: View?,
                from: Float,
                to: Float,
                duration: Long,
                animationInterpolator: Interpolator
            ): ValueAnimator {
                // Animates translationY in pixels from from to to. Like the scale animators, it is
                // not started here.
                val animator = ValueAnimator.ofFloat(from, to)
                animator.setDuration(duration)
                animator.setInterpolator(animationInterpolator)
                animator.addUpdateListener { view?.translationY = animator.animatedValue as Float }
                return animator
            }

            @JvmStatic
            fun setRequestingLocationUpdates(context: Context, requesting: Boolean) {
                // apply() writes asynchronously, so a read made right after this call from the
                // same preferences object already sees the new value, while the write to disk
                // happens later.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean("requesting_location_updates", requesting).apply()
            }

            @JvmStatic
            fun View.show() {
                visibility = View.VISIBLE
            }

            @JvmStatic
            fun Activity.showLongToast(message: String) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }

            @JvmStatic
            fun Fragment.showLongToast(message: String?) {
                // The Fragment variants accept a null message and pass the fragment's context,
                // which is taken at the moment of the call.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }

            @JvmStatic
            fun Activity.showShortToast(message: String) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }

            @JvmStatic
            fun Fragment.showShortToast(message: String?) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            // Index of the first character of input at or after pos that is in characters.
            @JvmStatic
            fun skipUntil(input: String, pos: Int, characters: String): Int {
                // Returns input.length when no character from characters follows pos. Example:
                // skipUntil("a=b;c", 0, ";=") returns 1.
                var index = pos
                while (index < input.length && characters.indexOf(input[index]) == -1) {
                    index++
                }
                return index
            }

            @JvmStatic
            fun skipWhitespace(input: String, pos: Int): Int {
                // Skips only spaces and tabs, not newlines. Returns input.length when the rest of
                // the string is whitespace, and returns pos unchanged when pos is already at or
                // past the end.
                var index = pos
                while (index < input.length) {
                    val ch = input[index]
                    if (ch != ' ' && ch != '\t') {
                        break
                    }
                    index++
                }
                return index
            }

            // Subscribes and delivers all events to observer on the calling thread.
            @JvmStatic
            fun <T> blockingSubscribe(source: ObservableSource<out T>, observer: Observer<in T>) {
                val queue = LinkedBlockingQueue<Any>()
                // BlockingObserver puts each upstream event into queue, and the loop below replays
                // them to observer on this thread.
                val blocking = io.reactivex.internal.observers.BlockingObserver<T>(queue)
                // observer receives blocking as its Disposable, so disposing it from inside a
                // callback ends the loop at the next check.
                observer.onSubscribe(blocking)
                source.subscribe(blocking)
                while (!blocking.isDisposed()) {
                    var value: Any? = queue.poll()
                    if (value == null) {
                        try {
                            // take() blocks until an event arrives. An interrupt disposes the
                            // upstream and reports the InterruptedException to observer as its
                            // only terminal event.
                            value = queue.take()
                        } catch (e: InterruptedException) {
                            blocking.dispose()
                            observer.onError(e)
                            return
                        }
                    }
                    // The loop ends on disposal or when NotificationLite.acceptFull returns true for the item.
                    if (blocking.isDisposed() || source === io.reactivex.internal.observers.BlockingObserver.TERMINATED || io.reactivex.internal.util.NotificationLite.acceptFull(value, observer)) {
                        break
                    }
                }
            }

            @JvmStatic
            fun throwIfFatal(e: Throwable) {
                // Rethrows VirtualMachineError (for example OutOfMemoryError), ThreadDeath and
                // LinkageError. Every other throwable returns normally so the caller can send it
                // to onError.
                if (e is VirtualMachineError) {
                    throw e
                }
                if (e is ThreadDeath) {
                    throw e
                }
                if (e is LinkageError) {
                    throw e
                }
            }

            @JvmStatic
            fun String.toDate(format: String): Date? {
                // Creates a new formatter on each call, so no formatter is shared between threads.
                // Unparseable text makes parse throw ParseException.
                return SimpleDateFormat(format, Locale.US).parse(this)
            }

            @JvmStatic
            fun Date.toString(format: String): String {
                // Because it takes a format argument, this extension does not clash with Date's
                // own no-argument toString.
                return SimpleDateFormat(format, Locale.US).format(this)
            }

            @JvmStatic
            fun createAltAnimator(
                view: View?,
                from: Float,
                to: Float,
                duration: Long,
                animationInterpolator: Interpolator
            ): ValueAnimator {
                val animator = ValueAnimator.ofFloat(from, to)
                animator.setDuration(duration)
                animator.setInterpolator(animationInterpolator)
                // Does the same as createAltSelfAnimator but reads the value from the listener's
                // argument.
                animator.addUpdateListener { view?.translationY = it.animatedValue as Float }
                return animator
            }

            @JvmStatic
            fun View.visibleOn(visible: Boolean) {
                // A false value uses GONE, which removes the view from layout, not INVISIBLE.
                visibility = if (visible) View.VISIBLE else View.GONE
            }

            // Adds n to the requested amount, capping at Long.MAX_VALUE; returns the previous value.
            @JvmStatic
            fun addCap(requested: AtomicLong, n: Long): Long {
                var current: Long
                var next: Long
                do {
                    // Example: current 5 and n 3 stores 8 and returns 5. Current Long.MAX_VALUE-1
                    // and n 5 overflows to a negative sum, so Long.MAX_VALUE is stored. The loop
                    // repeats only when another thread changed the value between get and
                    // compareAndSet.
                    current = requested.get()
                    next = Long.MAX_VALUE
                    if (current == Long.MAX_VALUE) {
                        // Long.MAX_VALUE means unbounded demand, and it stays that way.
                        return Long.MAX_VALUE
                    }
                    val sum = current + n
                    if (sum >= 0L) {
                        next = sum
                    }
                } while (!requested.compareAndSet(current, next))
                return current
            }

            @JvmStatic
            fun createAnimator(
                view: View?,
                from: Float,
                to: Float,
                duration: Long,
                animationInterpolator: Interpolator
            ): ValueAnimator {
                val animator = ValueAnimator.ofFloat(from, to)
                animator.setDuration(duration)
                animator.setInterpolator(animationInterpolator)
                // Gives the same scaling as createSelfAnimator, read through the listener's
                // argument.
                animator.addUpdateListener { view?.scaleX = it.animatedValue as Float; view?.scaleY = it.animatedValue as Float }
                return animator
            }

            @JvmStatic
            fun View.animateSelectItemView() {
                // The view must contain children with the ids circle, icon, title, rectangle and
                // topContainer, because the result of each findViewById is used without a null
                // check. The five select animators start together.
                val set = AnimatorSet()
                set.playTogether(
                    findViewById<CircleView>(com.peldevex.phlebo.R.id.circle).getSelectAnimator_2(),
                    findViewById<IconView>(com.peldevex.phlebo.R.id.icon).getSelectAnimator_2(),
                    findViewById<TitleView>(com.peldevex.phlebo.R.id.title).getSelectAnimator_2(),
                    findViewById<RectangleView>(com.peldevex.phlebo.R.id.rectangle).getSelectAnimator_2(),
                    findViewById<TopContainerView>(com.peldevex.phlebo.R.id.topContainer).getSelectAnimator_2()
                )
                set.start()
            }

            @JvmStatic
            fun basicCredentials(userName: String, password: String): String {
                try {
                    // Joins userName and password with ':', encodes the result as ISO-8859-1 bytes
                    // and Base64-encodes it, giving the value of a Basic Authorization header.
                    return "Basic " + okio.ByteString.of(*(userName + ":" + password).toByteArray(Charsets.ISO_8859_1)).base64()
                } catch (e: UnsupportedEncodingException) {
                    throw AssertionError()
                }
            }

            @JvmStatic
            fun View.enable(enabled: Boolean, alpha: Float) {
                // Sets both properties together, so a disabled view can also be dimmed, for
                // example enable(false, 0.5f).
                isEnabled = enabled
                this.alpha = alpha
            }

            @JvmStatic
            fun onResponseDefault(listener: ResponseListener, data: Any?, requestCode: Int, mask: Int, marker: Any?) {
                // When bit 2 of mask is set, -1 replaces requestCode. Other bits and marker do not
                // change the call.
                listener.onSuccess(data, if ((mask and 2) != 0) -1 else requestCode)
            }

            @JvmStatic
            fun getDoctorSpecialitiesDefault(service: ApiService, page: Int, pageSize: Int, mask: Int, marker: Any?): io.reactivex.Observable<*> {
                // When bit 2 of mask is set, a page size of 20 replaces pageSize.
                return service.getDoctorSpecialities(page, if ((mask and 2) != 0) 20 else pageSize)
            }

            @JvmStatic
            fun getDoctorsListDefault(
                service: ApiService,
                specialityId: String,
                query: String,
                page: Int,
                pageSize: Int,
                mask: Int,
                marker: Any?
            ): io.reactivex.Observable<*> {
                // When bit 8 of mask is set, a page size of 20 replaces pageSize.
                return service.getDoctorsList(specialityId, query, page, if ((mask and 8) != 0) 20 else pageSize)
            }

            @JvmStatic
            fun enlargedSize(item: (Context) -> Float, context: Context): Float {
                // The result is 110 percent of item(context), so 40 gives 44.
                return item(context) * 11 / 10
            }

            @JvmStatic
            fun itemTranslationY(context: Context): Float {
                val resources = context.resources
                // The dimension is negated so that items move up. When resources is null, the
                // result is -0.0f.
                return -(resources?.getDimension(com.peldevex.phlebo.R.dimen.fluidBottomNavigationItemTranslationY) ?: 0.0f)
            }

            // 3 for a square display, 1 for portrait, 2 for landscape.
            @JvmStatic
            fun screenOrientation(context: Context): Int {
                val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                // Compares the raw pixel width and height of the default display, so the result
                // follows the current rotation.
                return if (defaultDisplay.width == defaultDisplay.height) 3
                else if (defaultDisplay.width < defaultDisplay.height) 1 else 2
            }

            // Mask bits other than 8, 0x20, 0x40 and 0x80 have no effect. A null sortBy or
            // sortOrder also becomes an empty string when its bit is clear, so neither is ever
            // sent as null.
            @JvmStatic
            fun getTestsDefault(
                service: ApiService,
                cityId: Int,
                page: Int,
                query: String,
                categoryId: Int?,
                subCategoryId: Int?,
                typeId: Int?,
                sortBy: String?,
                sortOrder: String?,
                mask: Int,
                marker: Any?
            ): io.reactivex.Observable<*> {
                // Each set bit drops one filter: 8 categoryId, 0x20 typeId (null), 0x40 sortBy and
                // 0x80 sortOrder (empty). The fifth argument is always null. For example, mask 0x28 keeps
                // only sortBy and sortOrder.
                return service.getTests(
                    cityId, page, query, if ((mask and 8) != 0) null else categoryId, null,
                    if ((mask and 0x20) != 0) null else typeId,
                    if ((mask and 0x40) != 0) "" else sortBy ?: "",
                    if ((mask and 0x80) != 0) "" else sortOrder ?: ""
                )
            }

            @JvmStatic
            fun View.hide() {
                visibility = View.GONE
            }

            @JvmStatic
            fun Fragment.hideKeyPad() {
                // Must be called while the fragment is attached to an activity, because otherwise
                // the cast of a null service fails.
                val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                val manager = systemService as InputMethodManager
                manager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
            }

            @JvmStatic
            fun isFlashUnsupported(camera: Camera?): Boolean {
                var unsupported = false
                if (camera != null) {
                    val parameters = camera.parameters
                    // A null flashMode returns true; a null camera returns false.
                    if (parameters.flashMode == null) {
                        return true
                    }
                    // Flash also counts as unsupported when the list of modes is null, empty or
                    // holds only "off".
                    val supportedFlashModes = parameters.supportedFlashModes
                    if (supportedFlashModes == null || supportedFlashModes.isEmpty()
                        || supportedFlashModes.size == 1 && supportedFlashModes[0] == "off") {
                        unsupported = true
                    }
                }
                return unsupported
            }

            @JvmStatic
            fun isBelowOne(value: Float): Boolean {
                // True for 0 and any value below 1, negatives included. NaN gives false.
                return value == 0.0f || value < 1.0f
            }

            // Parses value clamped to [0, Int.MAX_VALUE]; falls back to defaultValue if it is not a number.
            @JvmStatic
            fun parseNonNegativeInt(value: String?, defaultValue: Int): Int {
                // Examples: "3000000000" gives Int.MAX_VALUE, "-5" gives 0, "42" gives 42, and
                // null or "abc" gives defaultValue, because parseLong throws NumberFormatException
                // for both.
                var result = defaultValue
                try {
                    val parsed = java.lang.Long.parseLong(value)
                    if (parsed > 2147483647L) {
                        return Int.MAX_VALUE
                    }
                    if (parsed < 0L) {
                        return 0
                    }
                    result = parsed.toInt()
                } catch (e: NumberFormatException) {
                }
                return result
            }

            @JvmStatic
            fun permitsRequestBody(method: String): Boolean {
                // Every method that requiresRequestBody accepts also counts here, plus the ones
                // listed. The match is exact and case-sensitive.
                return requiresRequestBody(method) || method == "OPTIONS" || method == "DELETE" || method == "PROPFIND"
                        || method == "MKCOL" || method == "LOCK"
            }

            // Subtracts n from the requested amount; returns the new value.
            @JvmStatic
            fun produced(requested: AtomicLong, n: Long): Long {
                var current: Long
                var next: Long
                do {
                    current = requested.get()
                    // Unbounded demand is never reduced, so Long.MAX_VALUE is returned unchanged.
                    if (current == Long.MAX_VALUE) {
                        return Long.MAX_VALUE
                    }
                    next = current - n
                    // Producing more than was requested is passed to RxJavaPlugins.onError and the amount
                    // is clamped to 0. For example, current 3 and n 5 reports -2 and stores 0.
                    if (next < 0L) {
                        io.reactivex.plugins.RxJavaPlugins.onError(IllegalStateException("More produced than requested: $next"))
                        next = 0L
                    }
                } while (!requested.compareAndSet(current, next))
                // Returns the stored new value. Example: current 10 and n 4 gives 6.
                return next
            }
        }
    }
}
