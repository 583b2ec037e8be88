package app.prefs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of PermissionHelper's dialog for a permission the user has denied for good:
 * opens this app's page in the system settings, where the permission can be granted.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
   public final String errMessage;
   public final Activity context;

   public OpenSettingsListener(String errMessage, Activity context) {
      this.errMessage = errMessage;
      this.context = context;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
      this.context.startActivity(intent);
   }
}
