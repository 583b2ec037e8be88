package app.client.core.ui.scanner.view;

import android.os.HandlerThread;

/**
 * Stands for the barcode scanner library's camera thread (not served): a started HandlerThread on which
 * the camera of its scanner view is opened (CameraOpener), off the main thread.
 */
public class CameraHandlerThread extends HandlerThread {
    public final BarcodeScannerView scannerView;

    public CameraHandlerThread(BarcodeScannerView scannerView) {
        super("CameraHandlerThread");
        this.scannerView = scannerView;
        start();
    }
}
