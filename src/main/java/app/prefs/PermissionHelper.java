package app.prefs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

public final class PermissionHelper {
   public static final Companion companion = new Companion(null);

   public static final class Companion {
      // Permissions asked for in this process; a later "no rationale" then means "don't ask again".
      private static final java.util.Set<String> asked = new java.util.HashSet<>();

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }

      // Returns true when the permission is already granted; otherwise requests it or offers the settings screen.
      public final boolean checkPermission(Activity context, String permission, int requestCode, String errTitle, String errMessage) {
         boolean hasPermission = true;
         // Before API 23 permissions are granted at install, so true is returned without any
         // check.
         if (Build.VERSION.SDK_INT >= 23) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) {
               // When the permission was asked for before and no rationale is due, the user gets a
               // settings dialog instead of a new request.
               // Either way false is returned, so the caller must wait for the outcome.
               if (asked.contains(permission) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                  alertDialogBuilder.setMessage(errMessage);
                  alertDialogBuilder.setCancelable(false);
                  alertDialogBuilder.setPositiveButton("Open Settings", new OpenSettingsListener(errMessage, context));
                  alertDialogBuilder.setNegativeButton("Cancel", DismissClickListener.instance);
                  alertDialogBuilder.create().show();
               } else {
                  asked.add(permission);
                  androidx.core.app.ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
               }

               hasPermission = false;
            }
         } else {
            hasPermission = true;
         }

         return hasPermission;
      }

      public static boolean checkPermission$default(Companion companion, Activity activity, String permission, int requestCode, String errTitle, String errMessage, int mask) {
         // Bit 8 of mask gives errTitle "" and otherwise null. Bit 16 gives errMessage "".
         // Example: mask 24 passes "" for both.
         return companion.checkPermission(activity, permission, requestCode, (mask & 8) != 0 ? "" : null, (mask & 16) != 0 ? "" : errMessage);
      }
   }
}
