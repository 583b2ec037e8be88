/*
 * Swaps a target's loading indicator for a decoded bitmap. It hides the loading view with GONE and
 * sets the bitmap on the image view. Because it touches views, it must run on the UI thread.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

public final class ImageUpdateRunnable implements Runnable {
    public final ImageViewTarget holder;
    public final Bitmap bitmap;

    public ImageUpdateRunnable(ImageViewTarget holder, Bitmap bitmap) {
        super();
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        holder.loadingView.setVisibility(View.GONE);
        holder.imageView.setImageBitmap(bitmap);
    }
}
