package app.location2;

import android.location.Location;
import android.util.Log;

import com.peldevex.phlebo.location.LocationUpdatesService;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationCompleteListener implements OnCompleteListener {
    public final LocationUpdatesService service;

    public LocationCompleteListener(LocationUpdatesService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(Task task) {
        // lastLocation is set before sendLocationToSocket runs, and only when task.isSuccessful() holds and
        // task.getResult() is non-null. Any other outcome only logs a warning.
        if (task.isSuccessful() && task.getResult() != null) {
            service.lastLocation = (Location) task.getResult();
            service.sendLocationToSocket();


        } else {
            Log.w(LocationUpdatesService.TAG, "Failed to get location.");
        }
    }
}
