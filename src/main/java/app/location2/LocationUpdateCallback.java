/*
 * Forwards each batch of location updates to whatever listener the location service holds when the
 * batch arrives, and logs every response. A result that arrives while the listener is null is
 * dropped.
 */
package app.location2;

import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.peldevex.phlebo.location.LplLocationService;

import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCallback extends LocationCallback {
    public final LplLocationService service;

    public LocationUpdateCallback(LplLocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationResult(LocationResult response) {
        Log.v("LOCATION_SERVICE", "response came");
        if (service.listener != null) {
            service.listener.onLocationResult(response);
        }


    }
}
