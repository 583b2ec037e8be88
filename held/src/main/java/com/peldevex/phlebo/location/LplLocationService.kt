package com.peldevex.phlebo.location

import a0.a.b0.d.p
import a0.a.b0.e.e.j3
import a0.a.b0.e.f.i
import a0.a.d_2
import a0.a.q
import a0.a.s
import a0.a.w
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
import d.e.a.b.i.c
import d.e.a.b.i.f
import d.e.a.b.i.g
import d.e.a.b.n.h
import d.e.a.b.n.l
import d.e.a.b.n.n
import d.g.a.o
import e0.j0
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
    private val binder by lazy { LocalBinder() }

    var locationClient: d.e.a.b.i.b? = null
    var settingsClient: g? = null
    var locationCallback: c? = null
    var locationRequest: LocationRequest? = null
    var settingsRequest: LocationSettingsRequest? = null
    /**
     * Every call site uses a safe call, so events are silently dropped while no listener is set.
     */
    @JvmField
    var listener: LocationListener? = null


    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        locationClient = d.e.a.b.i.b(this)

        settingsClient = g(this)

        locationCallback = LocationUpdateCallback(this)

        val request = LocationRequest.d()
        locationRequest = request
        request.w(3000L)
        request.v(1000L)
        request.z(102)
        request.y(3)

        // The settings request covers exactly the one request built above.
        val requests = ArrayList<LocationRequest>()
        requests.add(request)
        settingsRequest = LocationSettingsRequest(requests, false, false, null)

        if(Build.VERSION.SDK_INT >= 26){
            // Channels exist only from API 26. This id is the one the notification in
            // requestLocationUpdates is built with.
            val locationChannel = NotificationChannel("Location Channel","Location Channel", NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(locationChannel)
        }

    }

    fun onActivityResultHandled(activity: Activity,requestCode: Int, resultCode: Int){
        when (requestCode) {
            // 100 is the request code passed to exception.a in requestLocationUpdates. Any other
            // requestCode is ignored.
            100 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    requestLocationUpdates(activity)
                }
                else -> {
                    // Any result other than RESULT_OK, including a cancelled dialog, is treated as
                    // refusal.
                    Toast.makeText(activity, "GPS Turned Off, Please turn on to get Location !", Toast.LENGTH_LONG).show()
                    listener?.onError()
                }
            }
        }
    }


    /**
     * Does nothing at all if settingsRequest is null.
     */
    fun requestLocationUpdates(activity: Activity) {
        settingsRequest?.let {
            val task: l<f>? = settingsClient?.c(it)
            if (task != null) {
                val executor: Executor = n.a
                task.e(executor, h<f> {
                    locationRequest?.let { locationRequest ->
                        locationCallback?.let { locationCallback ->
                            if (z.h.c.a.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || z.h.c.a.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                listener?.onError()
                                listener?.onCancelled()
                                return@h
                            }
                            locationClient?.e(
                                locationRequest,
                                locationCallback,
                                Looper.getMainLooper()
                            )

                        }
                    }
                })
                task.d(executor, d.e.a.b.n.g { exception ->
                    if (exception is d.e.a.b.e.k.h) {
                        try {
                            // Shows the resolution dialog; the result comes back through
                            // onActivityResultHandled().
                            exception.a(activity, 100)
                            // This fires as soon as the dialog is launched, before the user
                            // answers it.
                            listener?.onSettingsResolved()
                        } catch (sie: IntentSender.SendIntentException) {
                            sie.printStackTrace()
                            listener?.onError()
                        }
                    } else {
                        listener?.onError()
                        exception.printStackTrace()
                    }
                })
            }


            // This runs right after the listeners are attached, without waiting for task. The
            // service therefore goes foreground even when the settings check later fails or
            // settingsClient is null.
            val intent = Intent(this, LocalitySelectionActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)

            // "Location Channel" must match the channel created in onCreate on API 26 and above.
            val notificationBuilder = z.h.b.l(this, "Location Channel")
            notificationBuilder.d("Acme Diagnostics")
            notificationBuilder.c("Accessing Current Location")
            notificationBuilder.g = pendingIntent

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.s = "Location Channel"
            }

            startForeground(1101, notificationBuilder.a())
        }
    }


    fun setListener(listener: LocationListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("LPL_SERVICE","SERVICE DESTROYED")
        // locationCallback is the single instance made in onCreate, so the object passed to
        // locationClient.d is the same one given to locationClient.e.
        locationCallback?.let {
            locationClient?.d(it)
        }
    }


    inner class LocalBinder : Binder() { val service: LplLocationService get() = this@LplLocationService }


    interface LocationListener {
        fun onLocationResult(locationResult: LocationResult)
        fun onSettingsResolved()
        fun onError()
        fun onCancelled()

        object Utils {

            // Path of the url followed by its query, if any.
            @JvmStatic
            fun pathAndQuery(url: o): String {
                // The search for '/' starts url.a_4.length + 3 characters into url.i. The path
                // ends at the index o.e returns for "?#".
                val pathStart = url.i.indexOf('/', url.a_4.length + 3)
                val fullUrl = url.i
                val pathEnd = o.e(fullUrl, pathStart, fullUrl.length, "?#")
                val path = url.i.substring(pathStart, pathEnd)
                val query = url.h()
                // '?' and the query are added only when url.h() is non-null.
                return if (query != null) "$path?$query" else path
            }

            @JvmStatic
            fun <T> blockingSubscribe(
                source: q<out T>,
                onNext: a0.a.a0.g<in T>,
                onError: a0.a.a0.g<in Throwable>,
                onComplete: a0.a.a0.a
            ) {
                // Arguments are checked before anything is subscribed. A null one throws
                // NullPointerException with its message.
                Objects.requireNonNull(onNext, "onNext is null")
                Objects.requireNonNull(onError, "onError is null")
                Objects.requireNonNull(onComplete, "onComplete is null")
                blockingSubscribe(source, p<T>(onNext, onError, onComplete, a0.a.b0.b.a.d_5))
            }

            // Handles a scalar (Callable) source directly instead of subscribing to it.
            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T> tryScalarToCompletable(source: Any?, mapper: a0.a.a0.o<in T, out d_2>, observer: a0.a.c): Boolean {
                // Returns true when source is a Callable and observer has been handled here. False
                // means nothing happened, and the caller has to subscribe normally.
                val empty = a0.a.b0.a.e.INSTANCE
                if (source is Callable<*>) {
                    var completable: d_2? = null
                    try {
                        val value = source.call()
                        // A null value completes the observer without calling mapper.
                        if (value != null) {
                            val mapped: Any? = mapper.apply(value as T)
                            Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                            completable = mapped as d_2
                        }
                    } catch (e: Throwable) {
                        // Fatal errors are rethrown. Any other failure from call() or mapper goes
                        // to onError, after onSubscribe.
                        throwIfFatal(e)
                        observer.onSubscribe(empty)
                        observer.onError(e)
                        return true
                    }
                    if (completable == null) {
                        // On every path here, onSubscribe is called before onComplete or onError.
                        observer.onSubscribe(empty)
                        observer.onComplete()
                    } else {
                        completable.b(observer)
                    }
                    return true
                }
                return false
            }

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T, R> tryScalarToMaybe(
                source: Any?,
                mapper: a0.a.a0.o<in T, out a0.a.j<out R>>,
                observer: s<in R>
            ): Boolean {
                val empty = a0.a.b0.a.e.INSTANCE
                if (source is Callable<*>) {
                    var maybe: a0.a.j<out R>? = null
                    try {
                        val value = source.call()
                        if (value != null) {
                            val mapped: Any? = mapper.apply(value as T)
                            Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                            maybe = mapped as a0.a.j<out R>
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
                        maybe.b(a0.a.b0.e.c.f<R>(observer))
                    }
                    return true
                }
                return false
            }

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T, R> tryScalarToSingle(
                source: Any?,
                mapper: a0.a.a0.o<in T, out w<out R>>,
                observer: s<in R>
            ): Boolean {
                val empty = a0.a.b0.a.e.INSTANCE
                if (source is Callable<*>) {
                    var single: w<out R>? = null
                    try {
                        val value = source.call()
                        if (value != null) {
                            val mapped: Any? = mapper.apply(value as T)
                            Objects.requireNonNull(mapped, "The mapper returned a null SingleSource")
                            single = mapped as w<out R>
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
                        single.b(i.a<R>(observer))
                    }
                    return true
                }
                return false
            }

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T, R> tryScalarToObservable(
                source: q<T>,
                observer: s<in R>,
                mapper: a0.a.a0.o<in T, out q<out R>>
            ): Boolean {
                val empty = a0.a.b0.a.e.INSTANCE
                if (source is Callable<*>) {
                    // Failures from call() and from mapper are caught separately, and each is
                    // reported through onSubscribe followed by onError.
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
                        mapped as q<out R>
                    } catch (e: Throwable) {
                        throwIfFatal(e)
                        observer.onSubscribe(empty)
                        observer.onError(e)
                        return true
                    }
                    // A Callable inner source is read directly and emitted through j3 instead of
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
                        val scalar = j3<R>(observer, innerValue as R)
                        // onSubscribe must receive scalar before run() emits through it.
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
                observer: s<*>,
                delayError: Boolean,
                queue: a0.a.b0.c.f<*>,
                disposable: a0.a.y.b?,
                drainer: a0.a.b0.d.q<T, U>
            ): Boolean {
                // This is checked first, so once drainer.i is set nothing more reaches the
                // observer and queued items are discarded.
                if (drainer.i) {
                    queue.clear()
                    disposable!!.dispose()
                    return true
                }
                if (done) {
                    // With delayError, a stored error waits until the queue is empty, so every
                    // queued item is delivered first.
                    if (delayError) {
                        if (empty) {
                            disposable?.dispose()
                            val error = drainer.k
                            if (error != null) {
                                observer.onError(error)
                            } else {
                                observer.onComplete()
                            }
                            return true
                        }
                    } else {
                        // Without delayError, an error is delivered at once and the remaining
                        // queued items are cleared unsent. Completion still waits for an empty
                        // queue.
                        val error = drainer.k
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
                queue: a0.a.b0.c.e<T>,
                observer: s<in U>,
                delayError: Boolean,
                disposable: a0.a.y.b?,
                drainer: a0.a.b0.d.q<T, U>
            ) {
                // missed counts the signals handled in this pass and starts at 1 for the call that
                // entered the loop.
                var missed = 1
                while (!checkTerminated(drainer.j, queue.isEmpty(), observer, delayError, queue, disposable, drainer)) {
                    while (true) {
                        val done = drainer.j
                        val value = queue.poll()
                        val empty = value == null
                        // done is read before poll, so if it was already true and the poll still
                        // finds nothing, the queue is drained for good.
                        if (checkTerminated(done, empty, observer, delayError, queue, disposable, drainer)) {
                            return
                        }
                        if (empty) {
                            // missed is passed to drainer.f with its sign flipped. A zero result
                            // ends the drain; any other result becomes the count for another pass
                            // of the outer loop.
                            missed = drainer.f(-missed)
                            if (missed == 0) {
                                return
                            }
                            break
                        }
                        drainer.a(observer, value)
                    }
                }
            }

            @JvmStatic
            fun emitComplete(observer: s<*>, wip: AtomicInteger, errors: a0.a.b0.i.c) {
                // Only the increment from 0 delivers. If emitNext holds wip at that moment, it
                // sends the terminal event after its own onNext.
                if (wip.getAndIncrement() == 0) {
                    val error = a0.a.b0.i.g.b(errors)
                    if (error != null) {
                        observer.onError(error)
                    } else {
                        observer.onComplete()
                    }
                }
            }

            @JvmStatic
            fun parseError(ex: Throwable): ErrorResponse {
                // ex.message.toString() yields the text "null" when the message is absent. This
                // response is kept for ApiException kinds other than HTTP.
                var response = ErrorResponse(-1, ex.message.toString(), null, System.currentTimeMillis())
                try {
                    if (ex is ApiException) {
                        if (ex.kind == ApiException.Kind.HTTP) {
                            Log.i("test", "e.response? ::::::::" + ex.response?.raw())
                            val errorBody: j0? = ex.response?.errorBody()
                            var reader: Reader? = null
                            if (errorBody != null) {
                                reader = errorBody.charStream()
                            }
                            // For HTTP failures the error body is parsed into ErrorResponse. A
                            // null body gives a null reader.
                            response = d.e.d.k().d(reader, ErrorResponse::class.java)
                        } else {
                            Log.i("test", "e.response? ::::::::" + ex.response?.raw())
                        }
                    } else {
                        response = ErrorResponse(-1, ex.message.toString(), null, System.currentTimeMillis())
                    }
                } catch (e: Exception) {
                    // Any failure while reading or parsing replaces the result with one built from
                    // that failure's message.
                    response = ErrorResponse(-1, e.message.toString(), null, System.currentTimeMillis())
                    e.printStackTrace()
                }
                return response
            }

            @JvmStatic
            fun emitError(observer: s<*>, ex: Throwable, wip: AtomicInteger, errors: a0.a.b0.i.c) {
                // wip is never decremented on this path, so at most one terminal event reaches the
                // observer. When a0.a.b0.i.g.a returns false, ex goes to a0.a.e0.a.m2 instead.
                if (a0.a.b0.i.g.a(errors, ex)) {
                    if (wip.getAndIncrement() == 0) {
                        observer.onError(a0.a.b0.i.g.b(errors))
                    }
                } else {
                    a0.a.e0.a.m2(ex)
                }
            }

            @JvmStatic
            fun <T> emitNext(observer: s<in T>, value: T, wip: AtomicInteger, errors: a0.a.b0.i.c) {
                // Only the caller that moves wip from 0 to 1 may call onNext. A concurrent or
                // reentrant caller finds it non-zero, and its value is dropped.
                if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                    observer.onNext(value)
                    // A non-zero result means emitComplete or emitError ran during onNext and
                    // found wip already taken, so that terminal event was left to this thread and
                    // is delivered here.
                    if (wip.decrementAndGet() != 0) {
                        val error = a0.a.b0.i.g.b(errors)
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
                val name = consumer.name
                // The message is reported through a0.a.e0.a.m2 rather than thrown.
                a0.a.e0.a.m2(a0.a.z.d_2("It is not allowed to subscribe with a(n) " + name
                        + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead."))
            }

            @JvmStatic
            fun requiresRequestBody(method: String): Boolean {
                // This is an exact, case-sensitive match, so "post" returns false.
                return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                        || method == "REPORT"
            }

            @JvmStatic
            fun nextPowerOfTwo(value: Int): Int {
                // Rounds up to a power of two: 5 gives 1 shl (32 - 29) = 8, 8 gives 8, and 1 gives
                // 1.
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
                val animator = ValueAnimator.ofFloat(from, to)
                animator.setDuration(duration)
                animator.setInterpolator(animationInterpolator)
                animator.addUpdateListener(d.h.a.f.b(animator, view, duration, animationInterpolator))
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
                val animator = ValueAnimator.ofFloat(from, to)
                animator.setDuration(duration)
                animator.setInterpolator(animationInterpolator)
                // Same setup as createSelfAnimator; only the update listener differs.
                animator.addUpdateListener(d.h.a.f.c(animator, view, duration, animationInterpolator))
                return animator
            }

            @JvmStatic
            fun setRequestingLocationUpdates(context: Context, requesting: Boolean) {
                // apply() writes in the background. Readers must use the same
                // "requesting_location_updates" key.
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
            fun Fragment.showLongToast(message: String) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }

            @JvmStatic
            fun Activity.showShortToast(message: String) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }

            @JvmStatic
            fun Fragment.showShortToast(message: String) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            // Index of the first character of input at or after pos that is in characters.
            @JvmStatic
            fun skipUntil(input: String, pos: Int, characters: String): Int {
                var index = pos
                // Returns input.length when no character from characters is found.
                while (index < input.length && characters.indexOf(input[index]) == -1) {
                    index++
                }
                return index
            }

            @JvmStatic
            fun skipWhitespace(input: String, pos: Int): Int {
                var index = pos
                while (index < input.length) {
                    val ch = input[index]
                    // Only space and tab count, so a newline stops the scan.
                    if (ch != ' ' && ch != '\t') {
                        break
                    }
                    index++
                }
                return index
            }

            // Subscribes and delivers all events to observer on the calling thread.
            @JvmStatic
            fun <T> blockingSubscribe(source: q<out T>, observer: s<in T>) {
                // Events pass through queue, so onSubscribe and every event run on the calling
                // thread, which blocks in take() until one arrives.
                val queue = LinkedBlockingQueue<Any>()
                val blocking = a0.a.b0.d.h<T>(queue)
                observer.onSubscribe(blocking)
                source.subscribe(blocking)
                while (!blocking.isDisposed()) {
                    // Trying poll first avoids blocking when an item is already waiting.
                    var value: Any? = queue.poll()
                    if (value == null) {
                        try {
                            value = queue.take()
                        } catch (e: InterruptedException) {
                            // An interruption disposes the subscription and reports the
                            // InterruptedException to observer.
                            blocking.dispose()
                            observer.onError(e)
                            return
                        }
                    }
                    // The loop ends on disposal or when a0.a.b0.i.i.h returns true for the item.
                    if (blocking.isDisposed() || source === a0.a.b0.d.h.g || a0.a.b0.i.i.h(value, observer)) {
                        break
                    }
                }
            }

            // Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and
            // LinkageError. Any other throwable returns, so the caller can pass it to onError.
            @JvmStatic
            fun throwIfFatal(e: Throwable) {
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
                // A new formatter per call means no SimpleDateFormat instance is shared across
                // threads. Locale.US keeps parsing independent of the device locale. Text that
                // does not match throws ParseException.
                return SimpleDateFormat(format, Locale.US).parse(this)
            }

            @JvmStatic
            fun Date.toString(format: String): String {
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
                animator.addUpdateListener(d.h.a.f.d_2(view, duration, animationInterpolator))
                return animator
            }

            @JvmStatic
            fun View.visibleOn(visible: Boolean) {
                // false uses GONE, so the view stops taking layout space.
                visibility = if (visible) View.VISIBLE else View.GONE
            }

            // Adds n to the requested amount, capping at Long.MAX_VALUE; returns the previous value.
            @JvmStatic
            fun addCap(requested: AtomicLong, n: Long): Long {
                var current: Long
                var next: Long
                // The loop retries until the compare-and-set wins, so concurrent callers never
                // lose an addition.
                do {
                    current = requested.get()
                    next = Long.MAX_VALUE
                    // Once Long.MAX_VALUE is reached it is never changed, and it is returned as
                    // is.
                    if (current == Long.MAX_VALUE) {
                        return Long.MAX_VALUE
                    }
                    val sum = current + n
                    // A negative sum means Long overflow, so next stays Long.MAX_VALUE. For
                    // example, current = Long.MAX_VALUE - 1 and n = 5 stores Long.MAX_VALUE.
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
                animator.addUpdateListener(d.h.a.f.a(view, duration, animationInterpolator))
                return animator
            }

            @JvmStatic
            fun View.animateSelectItemView() {
                val set = AnimatorSet()
                // All five child views must exist under this view, or findViewById returns null
                // and the call throws. Their animators play together.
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
                    // userName and password are joined with ':' and encoded as ISO-8859-1.
                    // Characters outside that charset become '?'.
                    return "Basic " + f0.i.x((userName + ":" + password).toByteArray(Charsets.ISO_8859_1)).b()
                } catch (e: UnsupportedEncodingException) {
                    throw AssertionError()
                }
            }

            @JvmStatic
            fun View.enable(enabled: Boolean, alpha: Float) {
                isEnabled = enabled
                this.alpha = alpha
            }

            @JvmStatic
            fun onResponseDefault(listener: ResponseListener, data: Any?, requestCode: Int, mask: Int, marker: Any?) {
                // Bit 2 of mask reports requestCode as -1.
                listener.onResponse(data, if ((mask and 2) != 0) -1 else requestCode)
            }

            @JvmStatic
            fun getDoctorSpecialitiesDefault(service: ApiService, page: Int, pageSize: Int, mask: Int, marker: Any?): a0.a.l<*> {
                // Bit 2 of mask replaces pageSize with 20.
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
            ): a0.a.l<*> {
                // Bit 8 of mask replaces pageSize with 20.
                return service.getDoctorsList(specialityId, query, page, if ((mask and 8) != 0) 20 else pageSize)
            }

            @JvmStatic
            fun enlargedSize(item: d.h.a.h.a, context: Context): Float {
                // The result is 110 percent of item.a(context), so 40 gives 44.
                return item.a(context) * 11 / 10
            }

            @JvmStatic
            fun itemTranslationY(context: Context): Float {
                val resources = context.resources
                // The dimension is negated, and the result is 0 when resources is null.
                return -(resources?.getDimension(com.peldevex.phlebo.R.dimen.fluidBottomNavigationItemTranslationY) ?: 0.0f)
            }

            // 3 for a square display, 1 for portrait, 2 for landscape.
            @JvmStatic
            fun screenOrientation(context: Context): Int {
                val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                return if (defaultDisplay.width == defaultDisplay.height) 3
                else if (defaultDisplay.width < defaultDisplay.height) 1 else 2
            }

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
            ): a0.a.l<*> {
                // Each set bit nulls one filter: 8 drops categoryId, 0x20 typeId, 0x40 sortBy and
                // 0x80 sortOrder. The fifth argument is always null. For example, mask 0x28 keeps
                // only sortBy and sortOrder.
                return service.getTests(
                    cityId, page, query, if ((mask and 8) != 0) null else categoryId, null,
                    if ((mask and 0x20) != 0) null else typeId,
                    if ((mask and 0x40) != 0) null else sortBy,
                    if ((mask and 0x80) != 0) null else sortOrder
                )
            }

            @JvmStatic
            fun View.hide() {
                visibility = View.GONE
            }

            @JvmStatic
            fun Fragment.hideKeyPad() {
                val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                // The fragment must be attached; with no activity, the cast to InputMethodManager
                // fails.
                val manager = systemService as InputMethodManager
                manager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
            }

            @JvmStatic
            fun isFlashUnsupported(camera: Camera?): Boolean {
                var unsupported = false
                if (camera != null) {
                    val parameters = camera.parameters
                    // A null flashMode returns false, as does a null camera.
                    if (parameters.flashMode == null) {
                        return false
                    }
                    val supportedFlashModes = parameters.supportedFlashModes
                    // Flash counts as unsupported when no modes are listed or the only one is
                    // "off".
                    if (supportedFlashModes == null || supportedFlashModes.isEmpty()
                        || supportedFlashModes.size == 1 && supportedFlashModes[0] == "off") {
                        unsupported = true
                    }
                }
                return unsupported
            }

            @JvmStatic
            fun isBelowOne(value: Float): Boolean {
                // NaN satisfies neither test, so it returns false.
                return value == 0.0f || value < 1.0f
            }

            // Parses value clamped to [0, Int.MAX_VALUE]; falls back to defaultValue if it is not a number.
            @JvmStatic
            fun parseNonNegativeInt(value: String?, defaultValue: Int): Int {
                var result = defaultValue
                try {
                    // Parsing as Long lets values above Int.MAX_VALUE clamp rather than fail:
                    // "5000000000" gives Int.MAX_VALUE and "-3" gives 0. Null, "abc" or a value
                    // beyond the Long range throws NumberFormatException and yields defaultValue.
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
                // Every method that requires a body also permits one.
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
                    // Long.MAX_VALUE is left untouched, so producing never reduces it.
                    if (current == Long.MAX_VALUE) {
                        return Long.MAX_VALUE
                    }
                    next = current - n
                    // Producing more than was requested is passed to a0.a.e0.a.m2 and the amount
                    // is clamped to 0. For example, current 3 and n 5 reports -2 and stores 0.
                    if (next < 0L) {
                        a0.a.e0.a.m2(IllegalStateException("More produced than requested: $next"))
                        next = 0L
                    }
                } while (!requested.compareAndSet(current, next))
                return next
            }
        }
    }
}
