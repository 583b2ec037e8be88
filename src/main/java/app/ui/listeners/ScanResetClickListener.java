/*
 * Dialog button handler that resumes barcode scanning. It sets the scan activity as the scanner's
 * result handler again, restarts the camera preview if one exists, and closes the dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.client.core.ui.scanner.view.BarcodeScannerView;
import app.client.core.ui.scanner.view.CameraPreview;

import com.peldevex.phlebo.ui.activities.ScanLabBarCodeActivity;

public final class ScanResetClickListener
        implements DialogInterface.OnClickListener
{
    public final AlertDialog.Builder builder;
    public final ScanLabBarCodeActivity activity;

    public final void onClick(DialogInterface dialogInterface, int i) {
        BarcodeScannerView scannerView = ScanLabBarCodeActivity.getScannerView(activity);
        // The scanner needs a result handler, otherwise the next scan result would not reach the
        // activity.
        scannerView.resultHandler = activity;
        CameraPreview scannerHandler = scannerView.preview;
        // The preview may be null, for example when no camera is open, and is then skipped.
        if (scannerHandler != null) {
            scannerHandler.startPreview();
        }
        dialogInterface.dismiss();
    }

    public ScanResetClickListener(android.app.AlertDialog.Builder builder, ScanLabBarCodeActivity activity)
    {
        this.builder = builder;
        this.activity = activity;
    }
}
