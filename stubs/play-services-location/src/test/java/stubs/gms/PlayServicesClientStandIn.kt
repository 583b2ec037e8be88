/*
 * A Robolectric shadow of GoogleApiClient.Builder builds this client with the callbacks passed to
 * addConnectionCallbacks, the only ones connect tells.
 */
package stubs.gms

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BaseImplementation
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the Play services API client (GoogleApiClient), whose real one connects to the Play services app: it
 * connects a moment after it is asked (on the main looper, as the real one answers) and takes the calls made through it.
 */
class PlayServicesClientStandIn(private val callbacks: List<GoogleApiClient.ConnectionCallbacks>) : GoogleApiClient() {
    private var connected = false

    /** The builder hands out this client with the connection callbacks it was given. */
    @Implements(GoogleApiClient.Builder::class)
    class Connect {
        @RealObject
        lateinit var builder: GoogleApiClient.Builder
        private val callbacks = mutableListOf<GoogleApiClient.ConnectionCallbacks>()

        @Implementation
        fun addConnectionCallbacks(c: GoogleApiClient.ConnectionCallbacks): GoogleApiClient.Builder = builder.also { callbacks += c }

        @Implementation
        fun build(): GoogleApiClient = PlayServicesClientStandIn(callbacks)
    }

    override fun connect() {
        Handler(Looper.getMainLooper()).postDelayed({
            connected = true
            callbacks.forEach { it.onConnected(null) }
        }, 100)
    }

    override fun isConnected() = connected
    override fun isConnecting() = false
    override fun getLooper(): Looper = Looper.getMainLooper()
    /**
     * Returns the call without running it, where the library's client would carry it out.
     */
    override fun <A : Api.AnyClient, T : BaseImplementation.ApiMethodImpl<out Result, A>> execute(call: T): T = call
    override fun blockingConnect() = ConnectionResult(ConnectionResult.SUCCESS)
    override fun blockingConnect(timeout: Long, unit: TimeUnit) = ConnectionResult(ConnectionResult.SUCCESS)
    override fun disconnect() {
        connected = false
    }
    override fun reconnect() = connect()
    override fun clearDefaultAccountAndReconnect(): PendingResult<Status> = throw UnsupportedOperationException()
    override fun stopAutoManage(activity: FragmentActivity) = Unit
    override fun hasConnectedApi(api: Api<*>) = connected
    override fun getConnectionResult(api: Api<*>) = ConnectionResult(ConnectionResult.SUCCESS)
    /**
     * Ignores the callback, unlike the library's client, which adds it to those told of a
     * connection.
     */
    override fun registerConnectionCallbacks(c: ConnectionCallbacks) = Unit
    override fun isConnectionCallbacksRegistered(c: ConnectionCallbacks) = c in callbacks
    override fun unregisterConnectionCallbacks(c: ConnectionCallbacks) = Unit
    override fun registerConnectionFailedListener(l: OnConnectionFailedListener) = Unit
    override fun isConnectionFailedListenerRegistered(l: OnConnectionFailedListener) = false
    override fun unregisterConnectionFailedListener(l: OnConnectionFailedListener) = Unit
    override fun dump(prefix: String, fd: FileDescriptor, writer: PrintWriter, args: Array<String>) = Unit
}
