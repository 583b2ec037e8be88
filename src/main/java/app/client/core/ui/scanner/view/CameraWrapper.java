package app.client.core.ui.scanner.view;

import android.hardware.Camera;

/**
 * Stands for the barcode scanner library's camera holder (not served): an open camera and its id.
 */
public class CameraWrapper {
    public final Camera camera;
    public final int cameraId;

    public CameraWrapper(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
