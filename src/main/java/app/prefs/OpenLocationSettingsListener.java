/*
 * Dialog button listener that opens the system location source settings screen, starting the
 * activity from the context of the LocationService it was built with.
 */
package app.prefs;

import android.content.DialogInterface;
import android.content.Intent;

public final class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
   public final LocationService host;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      LocationService host = this.host;
      Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
      host.context.startActivity(intent);
   }

   public OpenLocationSettingsListener(LocationService host) {
      this.host = host;
   }
}
