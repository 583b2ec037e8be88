package app.ui.listeners;

import android.content.DialogInterface;

/**
 * On click listener that cancels the dialog
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog is ignored. cancel() also fires any cancel listener set on the dialog.
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
