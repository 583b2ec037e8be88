package app.ui.listeners;

import android.view.View;

/**
 * A click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View $noName_0) {
    }
}
