package app.client.core.ui.scanner.view;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands for the barcode scanner library's camera-opening task (not served): run on the
 * CameraHandlerThread, it opens camera cameraId (-1: the default camera) and hands it to the scanner
 * view on the main thread. With no camera (none on the device, in use, or no permission) nothing opens
 * and the lab barcode is typed instead.
 */
public class CameraOpener implements Runnable {
    private final CameraHandlerThread thread;
    private final int cameraId;

    public CameraOpener(CameraHandlerThread thread, int cameraId) {
        this.thread = thread;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera opened = null;
        try {
            opened = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (RuntimeException e) {
            opened = null;
        }
        if (opened == null) {
            return;
        }
        final Camera camera = opened;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Paused meanwhile (the activity dropped this thread): the camera goes back.
                if (thread.scannerView.cameraHandlerThread != thread) {
                    camera.release();
                    return;
                }
                thread.scannerView.setupCameraPreview(new CameraWrapper(camera, cameraId));
            }
        });
    }
}
