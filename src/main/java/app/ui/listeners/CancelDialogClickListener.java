/*
 * Cancels the dialog whose button was clicked, whatever the button, and skips a null dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
