/*
 * Dialog button handler that cancels the dialog it belongs to, skipping a null dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
