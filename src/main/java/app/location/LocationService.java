/*
 * Streams the device's position to a WebSocket server while running as a foreground service.
 * onCreate connects the Play services client and reads the token, patient id and order id from
 * PreferenceStore. onStartCommand posts the foreground notification and creates the fused-provider
 * callback, and onConnected starts updates and opens the socket. Updates arrive on two paths: the
 * fused callback stores each fix and calls connectWebSocket, and the GoogleApiClient listener
 * reaches onLocationChanged. Both send lastLocation as JSON over the single socket held in
 * webSocket, and onDestroy tears all of this down.
 */
package app.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.StartPickUpActivity;

import app.prefs.PreferenceStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    public GoogleApiClient apiClient;
    public FusedLocationProviderClient fusedClient;
    public LocationCallback locationCallback;
    public LocationRequest highAccuracyRequest;
    public LocationRequest balancedRequest;
    public String token;
    public String orderId;
    public NotificationManager notificationManager;
    /**
     * Latest fix from either update path; each JSON message reads its coordinates from here.
     */
    public Location lastLocation;
    public OkHttpClient httpClient;
    /**
     * At most one open socket; the listener sets this back to null on close or failure so the next
     * call reconnects.
     */
    public WebSocket webSocket;
    public String patientId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the fused-client path, which onStartCommand's callback feeds.
        if (fusedClient != null && locationCallback != null) {
            fusedClient.removeLocationUpdates(locationCallback);
        }
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                // Removes this object as the listener for the balanced-power updates, which is
                // only allowed while the client is still connected.
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.disconnect();
        }
        if (webSocket != null) {
            // Code 1000 is the WebSocket normal-closure status; clearing the field stops later
            // sends to a closed socket.
            webSocket.close(1000, null);
            webSocket = null;
        }
        if (httpClient != null) {
            // Shuts down OkHttp's dispatcher threads so the client's worker threads do not outlive
            // the service.
            httpClient.dispatcher().executorService().shutdown();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Connection is asynchronous; onConnected or onConnectionFailed is called later.
        apiClient.connect();

        fusedClient = new FusedLocationProviderClient(this);
        httpClient = new OkHttpClient();

        // The shared preferences instance is created on first use before each read
        PreferenceStore prefs = PreferenceStore.instance;
        // Creates the store on the first read if none exists yet, and publishes it in the shared
        // static field so the next two reads reuse it.
        if (prefs == null) {
            prefs = new PreferenceStore(null);
        }
        PreferenceStore.instance = prefs;
        // A null token makes connectWebSocket return before opening a socket, so nothing is sent.
        token = prefs.getString("token");

        prefs = PreferenceStore.instance;
        if (prefs == null) {
            prefs = new PreferenceStore(null);
        }
        PreferenceStore.instance = prefs;
        patientId = prefs.getString("PatientId");

        prefs = PreferenceStore.instance;
        if (prefs == null) {
            prefs = new PreferenceStore(null);
        }
        PreferenceStore.instance = prefs;
        orderId = prefs.getString("OrderId");

    }

    @Override
    public void onConnected(Bundle bundle) {
        // Registers both update paths before opening the socket, so later fixes can reach the
        // sender.
        requestLocationUpdates();
        connectWebSocket();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    public final Notification buildNotification(String input) {
        Intent notificationIntent = new Intent(this, StartPickUpActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0,
                notificationIntent,
                0
        );
        // The channel id must match the one created in onStartCommand for the notification to show
        // on API 26 and above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ForegroundServiceChannel");
        Notification notificationBuilder = builder
                .setContentTitle("Foreground Service")
                .setContentText(input)
                .setSmallIcon(R.drawable.algea_circle)
                .setContentIntent(pendingIntent)
                .build();
        return notificationBuilder;
    }

    @Override
    public void onLocationChanged(Location location) {
        Notification notificationBuilder = buildNotification("Phlebo is tracking your location");
        // Reuses the foreground notification id, so this replaces the existing notification rather
        // than adding one.
        notificationManager.notify(99999999, notificationBuilder);
        lastLocation = location;
        // Sends only if a socket is already open; otherwise the fix just waits in lastLocation.
        clearItems();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String input = intent.getStringExtra("inputExtra");

        // Notification channels exist only from API 26 (Android O); on older versions the
        // notification is posted without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "ForegroundServiceChannel",
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(serviceChannel);
        }
        Notification notificationBuilder = buildNotification(input);
        // The same id as every later notify call, so all updates rewrite this one foreground
        // notification.
        startForeground(99999999, notificationBuilder);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // A result can hold several fixes; each one is stored in turn and triggers a send
                // or a connection attempt.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        lastLocation = location;
                        connectWebSocket();
                    }
                }
            }
        };

        // If the client connected before this start command, onConnected has already run, so
        // updates are requested here as well.
        if (apiClient.isConnected()) {
            requestLocationUpdates();
        }
        // After the system kills the service, it is not restarted automatically.
        return START_NOT_STICKY;
    }

    public final void connectWebSocket() {

        Notification notificationBuilder = buildNotification("Phlebo is tracking your location");
        notificationManager.notify(99999999, notificationBuilder);
        // The socket URL ends with the token, so without it no connection is made.
        if (token == null) {
            return;
        }
        if (webSocket == null) {

            String input = getString(R.string.location_socket_url);

            // The token is appended directly to the URL from the string resource, for example a
            // base ending in "token=" plus "abc" gives "token=abc".
            Request request = new Request.Builder().url(input + token).build();

            WebSocketListener listener = new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    // Sends the fix known at the moment the handshake completes; if none has
                    // arrived yet, nothing is sent until the next update calls clearItems.
                    Location location = lastLocation;
                    if (location == null) {
                        return;
                    }
                    // With patient "P1", order "O7" and fix 12.5, 77.6 this gives
                    // {"patient_id":"P1","order_id":"O7","lat":"12.5","long":"77.6"}; the
                    // coordinates are sent as quoted strings.
                    String toSend = "{" + "\"patient_id\":" + "\"" + patientId + "\"" + "," + "\"order_id\":" + "\"" + orderId + "\"" + "," + "\"lat\":" + "\"" + location.getLatitude() + "\"" + "," + "\"long\":" + "\"" + location.getLongitude() + "\"" + "}";
                    webSocket.send(toSend);

                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Clears the field only if it still holds this socket, so a newer connection
                    // is not dropped by an old socket's callback.
                    if (LocationService.this.webSocket == webSocket) {
                        LocationService.this.webSocket = null;
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    if (LocationService.this.webSocket == webSocket) {
                        LocationService.this.webSocket = null;
                    }
                }
            };
            webSocket = httpClient.newWebSocket(request, listener);
        } else {
            // An open socket means this call only sends the current fix.
            clearItems();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        //do cleanups here
        if (fusedClient != null) {

            fusedClient.removeLocationUpdates(locationCallback);

            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        return super.onUnbind(intent);
    }

    /**
     * Runs the fused client at high accuracy and the GoogleApiClient path at balanced power; both
     * use a 10 s interval and a 5 s fastest interval.
     */
    public final void requestLocationUpdates() {

        highAccuracyRequest = new LocationRequest();
        highAccuracyRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        highAccuracyRequest.setInterval(10000);
        highAccuracyRequest.setFastestInterval(5000);
        // The high-accuracy request also needs at least 1 metre of movement between fixes.
        highAccuracyRequest.setSmallestDisplacement(1f);

        balancedRequest = new LocationRequest();
        balancedRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        balancedRequest.setInterval(10000);
        balancedRequest.setFastestInterval(5000);

        List<LocationRequest> requests = new ArrayList<>();

        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(requests)
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest);


        // Callbacks run on the main thread, so lastLocation and webSocket are written from there.
        fusedClient.requestLocationUpdates(
                highAccuracyRequest,
                locationCallback,
                Looper.getMainLooper()
        );

        // This listener path delivers to onLocationChanged, which sends through clearItems instead
        // of reconnecting.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, balancedRequest, this);
    }

    public void clearItems() {

        if (webSocket != null) {
            Notification notificationBuilder = buildNotification("Phlebo is tracking your location");
            notificationManager.notify(99999999, notificationBuilder);
            // Uses the same JSON layout as the onOpen message, built from the stored fix.
            String toSend = "{" + "\"patient_id\":" + "\"" + patientId + "\"" + "," + "\"order_id\":" + "\"" + orderId + "\"" + "," + "\"lat\":" + "\"" + lastLocation.getLatitude() + "\"" + "," + "\"long\":" + "\"" + lastLocation.getLongitude() + "\"" + "}";
            webSocket.send(toSend);
        }
    }
}
