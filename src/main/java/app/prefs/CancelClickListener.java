/*
 * Shared dialog button listener that cancels the dialog, so any cancel listener attached to that
 * dialog also runs.
 */
package app.prefs;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public static final CancelClickListener instance = new CancelClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
