/*
 * Receives dialog button clicks and ignores them, leaving any closing to the dialog itself.
 */
package app.ui.listeners;

import android.content.DialogInterface;

/**
 * No-op dialog click listener
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
