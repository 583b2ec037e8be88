/*
 * Runs an Android location service that receives fused location fixes and relays each one as JSON
 * over a WebSocket, tagged with the patient and order ids read from the preference store. onCreate
 * builds the callback and the request and asks for the last known fix. onStartCommand then loads
 * the token, patient id and order id. sendLocationToSocket either opens the socket, sending from
 * onOpen, or sends on the socket already open. Fixes are kept and forwarded only while the shared
 * preference requesting_location_updates is true. Binding drops foreground state, and unbinding
 * restores it with a notification unless the unbind came from a configuration change.
 */
package com.peldevex.phlebo.location;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.peldevex.phlebo.R;

import app.location2.LocationCompleteListener;
import app.prefs.PreferenceStore;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskExecutors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.text.DateFormat;
import java.util.Date;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LocationUpdatesService extends Service  {

    public static final String TAG = LocationUpdatesService.class.getSimpleName();

    /**
     * Handed to every binding client by onBind; the binder type declares no methods of its own.
     */
    public final IBinder binder = new LocalBinder();

    /**
     * Used to check whether the bound activity has really gone away and not unbound as part of an
     * orientation change. We create a foreground service notification only if the former takes
     * place.
     */
    public boolean changingConfiguration = false;

    public NotificationManager notificationManager;

    /**
     * Contains parameters used by the fused location provider.
     */
    public LocationRequest locationRequest;

    /**
     * Provides access to the Fused Location Provider API.
     */
    public FusedLocationProviderClient fusedLocationClient;

    /**
     * Callback for changes in location.
     */
    public LocationCallback locationCallback;

    /**
     * Runs on a background HandlerThread created in onCreate; onDestroy clears its pending
     * callbacks and messages.
     */
    public Handler handler;
    /**
     * Most recent fix accepted by onNewLocation; buildNotification reads it for the ticker text
     * and sendLocationToSocket reads it for the payload.
     */
    public Location lastLocation;

    /**
     * Read from the preference store in onStartCommand; the token ends the socket URL, and while
     * it is null sendLocationToSocket does nothing.
     */
    public String token;
    public String patientId;
    public String orderId;
    /**
     * Null until the first connection is made, and null again after the server closes the
     * connection or it fails, so the next send opens a fresh one.
     */
    public WebSocket webSocket;


    public LocationUpdatesService() {
    }

    @Override
    public void onCreate() {
        fusedLocationClient = new FusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest fix of each batch is handled.
                onNewLocation(locationResult.getLastLocation());
            }
        };

        createLocationRequest();
        // The result is handled on the main thread by a LocationCompleteListener that is given
        // this service.
        getLastLocation();

        // Gives the handler its own looper thread named after the class, so work posted to it
        // stays off the main thread.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // token is first assigned in onStartCommand, so on a first start this call returns without
        // connecting.
        sendLocationToSocket();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Service started");
        // True only when the service is started through the notification action built in
        // buildNotification.
        boolean startedFromNotification = intent.getBooleanExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.started_from_notification",
                false);
        // Before each read, a shared PreferenceStore instance is made to exist, created with a
        // null argument if missing, and the key is then read from it.
        PreferenceStore store = PreferenceStore.instance;
        if (store == null) {
            store = new PreferenceStore(null);
        }
        PreferenceStore.instance = store;
        token = store.getString("token");
        store = PreferenceStore.instance;
        if (store == null) {
            store = new PreferenceStore(null);
        }
        PreferenceStore.instance = store;
        patientId = store.getString("PatientId");
        store = PreferenceStore.instance;
        if (store == null) {
            store = new PreferenceStore(null);
        }
        PreferenceStore.instance = store;
        orderId = store.getString("OrderId");

        Log.i(TAG, "patientId ++++++++++++  "+patientId);
        // The notification action removes updates and stops the service; the socket send below
        // still runs.
        if (startedFromNotification) {
            removeLocationUpdates();
            stopSelf();
        }

        sendLocationToSocket();
        // Tells the system to not try to recreate the service after it has been killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Called when a client comes to the foreground and binds with this service.
        // The service should cease to be a foreground service when that happens.
        Log.i(TAG, "in onBind()");
        // Drops foreground state while a client is bound; resetting the flag makes a later unbind
        // count as the client really leaving.
        stopForeground(true);
        changingConfiguration = false;
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "in onRebind()");
        stopForeground(true);
        changingConfiguration = false;
        super.onRebind(intent);
    }

    public void removeLocationUpdates() {
        Log.i(TAG, "Removing location updates");
        try {
            // On success the requesting flag is cleared and the service stops; if permission was
            // lost, the flag is set true so it still shows updates as active.
            fusedLocationClient.removeLocationUpdates(locationCallback);
            LplLocationService.LocationListener.Utils.setRequestingLocationUpdates(this, false);
            stopSelf();
        } catch (SecurityException unlikely) {
            LplLocationService.LocationListener.Utils.setRequestingLocationUpdates(this, true);
            Log.e(TAG, "Lost location permission. Could not remove updates. " + unlikely);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "Last client unbound from service");

        // Called when the last client unbinds from this service. If this method is called due
        // to a configuration change, we do nothing. Otherwise, we make this service a
        // foreground service.
        if (!changingConfiguration && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("requesting_location_updates", false)) {
            Log.i(TAG, "Starting foreground service");

            // Shares id 12345678 with the notify call in onNewLocation, so later fixes replace
            // this notification instead of adding new ones.
            startForeground(12345678, buildNotification());
        }
        return true; // Ensures onRebind() is called when a client re-binds.
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fetches the last known location.
     */
    private void getLastLocation() {
        try {
            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LocationCompleteListener(this));
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Lost location permission." + unlikely);
        }
    }

    private void onNewLocation(Location location) {

        Log.i(TAG, "New location: " + location);

        // The preference is read on every fix, so turning it off stops the service at the next
        // fix.
        boolean requestingLocationUpdates = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("requesting_location_updates", false);

        if (requestingLocationUpdates) {
            lastLocation = location;
            sendLocationToSocket();
            // The action and extra keys are literal strings, and receivers must register with the
            // same ones.
            Intent intent = new Intent("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast");
            intent.putExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location", location);
            // Broadcasts the new location within the app.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

            // Refreshes the notification only when the system reports this service as running in
            // the foreground.
            if (serviceIsRunningInForeground(this)) {
                notificationManager.notify(12345678, buildNotification());
            }
        } else {
            // With the preference off, the fix is dropped and the service stops.
            stopSelf();
            stopForeground(true);
        }
    }


    public final Notification buildNotification() {
        Intent intent = new Intent(this, LocationUpdatesService.class);

        // Example: latitude 12.5 and longitude 77.25 give the ticker text (12.5, 77.25).
        String text = lastLocation == null ?
                "Unknown location" :
                "(" + lastLocation.getLatitude() + ", " + lastLocation.getLongitude() + ")";

        // Building a notification also pushes the last location to the socket.
        sendLocationToSocket();
        // This extra makes onStartCommand remove updates and stop the service when the action
        // fires.
        intent.putExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.started_from_notification", true);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time.
        PendingIntent servicePendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Location Channel");


        builder.mActions.add(new NotificationCompat.Action(R.drawable.ic_icon, getString(R.string.remove_location_updates),
                servicePendingIntent));

        builder.setContentText("Navigation is in progress...")
                .setContentTitle(getString(R.string.location_updated, DateFormat.getDateTimeInstance().format(new Date())))
                .setOngoing(true);
        builder.setPriority(Notification.PRIORITY_HIGH);

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

        builder.setTicker(text);
        builder.setWhen(System.currentTimeMillis());

        // The builder already received this channel id; on Android O and later the notification is
        // shown only on a registered channel with this id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("Location Channel");
        }

        return builder.build();
    }

    private boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and each one is matched against this
        // class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }


    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Update interval and fastest update interval, in milliseconds.
        locationRequest.setInterval(10000L);
        // Targets one fix per 10 seconds at high accuracy and accepts them no faster than one per
        // 5 seconds, even when other requests produce more.
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Makes the next onUnbind skip going foreground, since onBind or onRebind resets the flag
        // when the client returns.
        changingConfiguration = true;
    }

    /**
     * Binder returned to bound clients.
     */
    public class LocalBinder extends Binder {
    }


    public final void sendLocationToSocket(){
        // Without a token there is no URL to connect to.
        if(token == null)
            return;
        // The first call only connects; the location goes out from onOpen once the handshake
        // completes.
        if(webSocket == null){
            OkHttpClient client = new OkHttpClient();

            Request.Builder request = new Request.Builder();
            request.url("wss://socket.example/" + token);
            Request request1 = request.build();
            WebSocketListener webSocketListener = new WebSocketListener(){
                // Connection opened: send the last known location.
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    // A missing fix is skipped, and so is any fix whose latitude or longitude is
                    // exactly 0.
                    if(lastLocation != null && lastLocation.getLatitude()!= 0 && lastLocation.getLongitude() != 0){
                        // Example: patient P1, order O9 and fix (12.5, 77.25) give
                        // {"patient_id":"P1","order_id":"O9","lat":"12.5","long":"77.25"}, with
                        // every value sent as a string.
                        String text = "{\"patient_id\":\""+patientId+"\",\"order_id\":\""+orderId+"\",\"lat\":\""+lastLocation.getLatitude()+"\",\"long\":\""+lastLocation.getLongitude()+"\"}";

                        if (webSocket != null) {
                            webSocket.send(text);
                        }
                    }
                }

                // Binary message received; not used.
                @Override
                public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                }

                // Text message received; not used.
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                }

                // Connection closing.
                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Clearing the field lets the next call open a new connection.
                    LocationUpdatesService.this.webSocket = null;
                }

                // Connection failed.
                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    try {
                        LocationUpdatesService.this.webSocket = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

            // The field is set at once, so calls made before onOpen take the else branch and send
            // on this socket.
            this.webSocket=client.newWebSocket(request1, webSocketListener);
            client.dispatcher().executorService().shutdown();
        }else {
            if(webSocket == null) return;
            try {
                // Later calls send the current fix at once, under the same null and zero checks as
                // onOpen.
                if(lastLocation != null && lastLocation.getLatitude()!= 0 && lastLocation.getLongitude() != 0){
                    String text = "{\"patient_id\":\""+patientId+"\",\"order_id\":\""+orderId+"\",\"lat\":\""+lastLocation.getLatitude()+"\",\"long\":\""+lastLocation.getLongitude()+"\"}";
                    webSocket.send(text);
                }

            }catch (Exception e){
                // Send failures are ignored.
            }
        }
    }
}
