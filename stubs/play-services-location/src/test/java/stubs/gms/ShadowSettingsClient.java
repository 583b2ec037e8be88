package stubs.gms;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Play services' location settings check (SettingsClient), which needs the Play services app:
 * a Robolectric shadow that answers that the device's location settings are satisfied.
 */
@Implements(SettingsClient.class)
public class ShadowSettingsClient {
  @Implementation
  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    return Tasks.forResult(new LocationSettingsResponse());
  }
}
