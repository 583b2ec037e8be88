package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class PlaceholderDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * This leaves the dialog to its default closing behaviour.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
