/*
 * Puts the placeholder attachment drawable back on the front and back patient previews of the host
 * fragment and hides the two delete icons next to them. It implements Runnable, so a caller can
 * post it to run later.
 */
package app.ui.listeners;

import android.widget.ImageView;

import com.peldevex.phlebo.R;

/** Resets both attachment previews and hides their delete icons. */
public final class AttachmentImageUpdater implements Runnable {
    public final NewPickUpFragment host;

    public AttachmentImageUpdater(NewPickUpFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Each of the four views comes from the host's view cache and is null-checked, so a view
        // missing from the cache is skipped instead of crashing.
        ImageView imageView = (ImageView) host.findCachedView(R.id.ivNewPickUpPatientFrontAttachment);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_attachment);
        }
        ImageView imageView2 = (ImageView) host.findCachedView(R.id.ivNewPickUpPatientBackAttachment);
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.ic_attachment);
        }
        ImageView imageView3 = (ImageView) host.findCachedView(R.id.ivNewPickUpPatientDeleteFront);
        if (imageView3 != null) {
            // 8 is View.GONE, so the icon also gives up its layout space.
            imageView3.setVisibility(8);
        }
        ImageView imageView4 = (ImageView) host.findCachedView(R.id.ivNewPickUpPatientDeleteBack);
        if (imageView4 != null) {
            imageView4.setVisibility(8);
        }
    }
}
