/*
 * Shared dialog button listener that dismisses the dialog it is attached to, doing nothing when
 * handed a null dialog.
 */
package app.prefs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener instance = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

   }
}
