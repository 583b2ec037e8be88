package app.client.core.ui.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stands for the camera barcode scanner view the app embedded (a me.dm7.barcodescanner-like view, not
 * served). A camera preview with a square view finder above a field where the lab barcode can be typed
 * and a submit button. When a camera is opened (CameraOpener), preview frames are decoded with zxing and
 * the first result goes to the ResultHandler; without a camera (as under Robolectric) typing the barcode
 * is the way in.
 */
public class BarcodeScannerView extends LinearLayout implements Camera.PreviewCallback {

    /** Receives a decoded barcode, on the main thread. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public CameraPreview preview;
    public CameraWrapper cameraWrapper;
    public CameraHandlerThread cameraHandlerThread;
    /** Set while scanning; cleared when a result is handed over, so one scan gives one result. */
    public ResultHandler resultHandler;

    public final EditText barCodeInputField;
    public final Button barCodeSubmitBtn;

    private final ViewFinderView viewFinder;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BarcodeScannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);

        FrameLayout cameraFrame = new FrameLayout(context);
        cameraFrame.setBackgroundColor(Color.BLACK);
        preview = new CameraPreview(context);
        viewFinder = new ViewFinderView(context);
        cameraFrame.addView(preview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        cameraFrame.addView(viewFinder, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(cameraFrame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        barCodeInputField = new EditText(context);
        barCodeInputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        barCodeInputField.setHint("Lab ID");
        barCodeInputField.setGravity(Gravity.CENTER);
        addView(barCodeInputField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        barCodeSubmitBtn = new Button(context);
        barCodeSubmitBtn.setText("Submit");
        addView(barCodeSubmitBtn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setLaserEnabled(boolean enabled) {
        viewFinder.laserEnabled = enabled;
        viewFinder.invalidate();
    }

    public void setBorderStrokeWidth(int width) {
        viewFinder.borderPaint.setStrokeWidth(width);
        viewFinder.invalidate();
    }

    public void setSquareViewFinder(boolean square) {
        viewFinder.square = square;
        viewFinder.invalidate();
    }

    public void setBorderColor(int color) {
        viewFinder.borderPaint.setColor(color);
        viewFinder.invalidate();
    }

    /** Called on the main thread by CameraOpener once a camera is open: the preview starts on it. */
    public void setupCameraPreview(CameraWrapper wrapper) {
        this.cameraWrapper = wrapper;
        preview.cameraWrapper = wrapper;
        preview.previewCallback = this;
        preview.startPreview();
    }

    /** Decodes one preview frame (NV21: the luminance plane comes first), as is and turned a quarter. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || data == null || camera == null) {
            return;
        }
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        int width = size.width;
        int height = size.height;
        Result result = decode(data, width, height);
        if (result == null) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            result = decode(rotated, height, width);
        }
        if (result != null) {
            final Result found = result;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ResultHandler handler = resultHandler;
                    resultHandler = null;
                    preview.stopPreview();
                    if (handler != null) {
                        handler.handleResult(found);
                    }
                }
            });
        }
    }

    private Result decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The frame drawn over the preview: a border (square or wide) and, when enabled, a laser line. */
    static final class ViewFinderView extends View {
        final Paint borderPaint = new Paint();
        final Paint laserPaint = new Paint();
        boolean laserEnabled = true;
        boolean square = false;
        private final Rect frame = new Rect();

        ViewFinderView(Context context) {
            super(context);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(4f);
            laserPaint.setColor(Color.RED);
            laserPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width == 0 || height == 0) {
                return;
            }
            int frameWidth = square ? Math.min(width, height) * 3 / 4 : width * 3 / 4;
            int frameHeight = square ? frameWidth : Math.min(height, width) * 3 / 8;
            int left = (width - frameWidth) / 2;
            int top = (height - frameHeight) / 2;
            frame.set(left, top, left + frameWidth, top + frameHeight);
            canvas.drawRect(frame, borderPaint);
            if (laserEnabled) {
                int middle = frame.centerY();
                canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, laserPaint);
            }
        }
    }
}
