package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.ui.scanner.ScanHandler;
import app.ui.scanner.ScannerView;

import com.peldevex.phlebo.ui.activities.ScanLabBarCodeActivity;

/**
 * Dialog button handler that resumes scanning.
 */
public final class ScanResetClickListener
        implements DialogInterface.OnClickListener
{
    public final AlertDialog.Builder builder;
    public final ScanLabBarCodeActivity activity;

    public final void onClick(DialogInterface dialogInterface, int i) {
        ScannerView scannerView = ScanLabBarCodeActivity.getScannerView(activity);
        // The activity is set as result handler before the restart. Without a scanner handler no
        // restart happens, but the dialog still closes.
        scannerView.resultHandler = activity;
        ScanHandler scannerHandler = scannerView.handler;
        if (scannerHandler != null) {
            scannerHandler.restart();
        }
        dialogInterface.dismiss();
    }

    public ScanResetClickListener(android.app.AlertDialog.Builder builder, ScanLabBarCodeActivity activity)
    {
        this.builder = builder;
        this.activity = activity;
    }
}
