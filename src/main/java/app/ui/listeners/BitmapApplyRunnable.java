/*
 * Runnable posted with a delay by ImageUploadHandler; when run it makes the handler's placeholder
 * view visible and puts the captured bitmap into the handler's image view.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapApplyRunnable implements Runnable {
    public final ImageUploadHandler parent;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        this.parent.placeholderView.setVisibility(View.VISIBLE);
        this.parent.imageView.setImageBitmap(this.bitmap);
        return;
    }

    public BitmapApplyRunnable(ImageUploadHandler handler, Bitmap bitmap) {
        this.parent = handler;
        this.bitmap = bitmap;
    }
}
