/*
 * Reads the device position once at construction: it requests GPS and network updates where the
 * permissions allow and seeds latitude and longitude from each provider's last known fix, with
 * network taking precedence when both are available. Later fixes arrive in onLocationChanged,
 * which only reverse-geocodes and logs them and does not update lastLocation or the coordinates.
 * The text getters therefore report the construction-time fix, or 0.0 when none was found. onBind
 * returns null, so the class offers no binding.
 */
package app.prefs;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationService extends Service implements LocationListener {
   public static final int DEFAULT_CODE;
   public boolean gpsEnabled = false;
   public boolean networkEnabled = false;
   /**
    * True once either provider is enabled, even if no permission is granted and no update is
    * requested.
    */
   public boolean locationAvailable = false;
   public Context context;
   public LocationManager locationManager;
   public Location lastLocation;
   public double latitude;
   public double longitude;

   static {
      DEFAULT_CODE = 0;
   }

   public LocationService(Context context) {
      this.context = context;

      try {
         // Any exception during setup is printed and leaves the flags and coordinates as far as
         // they got.
         this.locationManager = (LocationManager) context.getSystemService("location");
         this.gpsEnabled = this.locationManager.isProviderEnabled("gps");
         this.networkEnabled = this.locationManager.isProviderEnabled("network");
         // With neither provider on, a short toast is shown and locationAvailable stays false.
         if (!this.gpsEnabled && !this.networkEnabled) {
            Toast.makeText(this.context, "No Service Provider is available for location", 0).show();
            return;
         }

         this.locationAvailable = true;
         // Both fine and coarse permissions must be granted (0 is PERMISSION_GRANTED); updates use
         // a 60000 ms minimum interval and a 10 m minimum distance.
         if (this.gpsEnabled && androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            this.locationManager.requestLocationUpdates("gps", 60000L, 10.0F, this);
            if (this.locationManager != null) {
               this.lastLocation = this.locationManager.getLastKnownLocation("gps");
               if (this.lastLocation != null) {
                  this.latitude = this.lastLocation.getLatitude();
                  this.longitude = this.lastLocation.getLongitude();
               }
            }
         }

         if (this.networkEnabled && androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            this.locationManager.requestLocationUpdates("network", 60000L, 10.0F, this);
            if (this.locationManager != null) {
               // Replaces the GPS fix in lastLocation; a null network fix leaves the GPS
               // coordinates in latitude and longitude but makes the getters skip their refresh.
               this.lastLocation = this.locationManager.getLastKnownLocation("network");
            }

            if (this.lastLocation != null) {
               this.latitude = this.lastLocation.getLatitude();
               this.longitude = this.lastLocation.getLongitude();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Refreshes latitude from lastLocation when present, otherwise returns the stored value, which
    * is 0.0 if no fix was ever found.
    */
   public String getLatitudeText() {
      Location location = this.lastLocation;
      if (location != null) {
         this.latitude = location.getLatitude();
      }

      return String.valueOf(this.latitude);
   }

   public String getLongitudeText() {
      Location location = this.lastLocation;
      if (location != null) {
         this.longitude = location.getLongitude();
      }

      return String.valueOf(this.longitude);
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public void onLocationChanged(Location location) {
      String Longitude = "Longitude: " + location.getLongitude();
      String Latitude = "Latitude: " + location.getLatitude();
      if (this.context != null) {
         String myCity = null;
         Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());

         try {
            // Asks for at most one address; an IOException is printed and leaves the city null.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses.size() > 0) {
               System.out.println(addresses.get(0).getLocality());
               myCity = addresses.get(0).getLocality();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }

         // The text is only logged; no field or caller receives it.
         String s = Longitude + "\n" + Latitude + "\n\nMy Current City is: " + myCity;
         Log.i("test", "Loaction ~~~~~~~~~~" + s);
      }

   }

   @Override
   public void onProviderDisabled(String provider) {
   }

   @Override
   public void onProviderEnabled(String provider) {
   }

   @Override
   public void onStatusChanged(String provider, int status, Bundle extras) {
   }
}
