package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

/**
 * The two views an image load updates (ImageUpdateRunnable): the loading indicator and the image itself.
 */
public final class ImageViewTarget {
    public final View loadingView;
    public final ImageView imageView;

    public ImageViewTarget(View loadingView, ImageView imageView) {
        this.loadingView = loadingView;
        this.imageView = imageView;
    }
}
