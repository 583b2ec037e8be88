/*
 * Keeps each callback's LocationListener in one static map shared by all clients, so a repeat
 * request replaces it and removal finds it.
 */
package stubs.gms;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Play services' fused location provider (FusedLocationProviderClient), which needs the Play
 * services app: a Robolectric shadow that hands the client the position the host sets on the device's
 * LocationManager (Robolectric's, e.g. shadowOf(locationManager).simulateLocation(location)), GPS provider.
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {
  private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  private static LocationManager locationManager() {
    return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
  }

  @Implementation
  public Task<Location> getLastLocation() {
    return Tasks.forResult(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
  }

  /** Sends the last known position at once (posted on [looper]), then every position the host sets. */
  @Implementation
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    Looper on = looper != null ? looper : Looper.getMainLooper();
    LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    synchronized (listeners) {
      LocationListener old = listeners.put(callback, listener);
      if (old != null) locationManager().removeUpdates(old);
    }
    // The request is ignored: every position set is passed on, where the fused provider paces
    // updates by the request's interval.
    locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, on);
    Location last = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (last != null) new Handler(on).post(() -> {
      synchronized (listeners) {
        if (listeners.get(callback) != listener) return;
      }
      listener.onLocationChanged(last);
    });
    return Tasks.forResult(null);
  }

  @Implementation
  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener;
    synchronized (listeners) {
      listener = listeners.remove(callback);
    }
    if (listener != null) locationManager().removeUpdates(listener);
    return Tasks.forResult(null);
  }
}
