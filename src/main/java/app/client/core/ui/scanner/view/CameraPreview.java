package app.client.core.ui.scanner.view;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Stands for the barcode scanner library's camera preview (not served): a SurfaceView that shows the
 * camera of its CameraWrapper and hands each frame to its preview callback. It starts once both the
 * camera and the surface are there.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public CameraWrapper cameraWrapper;
    public Camera.PreviewCallback previewCallback;
    private boolean surfaceReady;
    private boolean previewing;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void startPreview() {
        if (cameraWrapper == null || !surfaceReady || previewing) {
            return;
        }
        try {
            Camera camera = cameraWrapper.camera;
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            camera.setDisplayOrientation(portrait ? 90 : 0);
            camera.setPreviewDisplay(getHolder());
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            previewing = false;
        }
    }

    public void stopPreview() {
        if (cameraWrapper == null) {
            previewing = false;
            return;
        }
        try {
            cameraWrapper.camera.setPreviewCallback(null);
            cameraWrapper.camera.stopPreview();
        } catch (RuntimeException ignored) {
            // the camera was released already
        }
        previewing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopPreview();
    }
}
