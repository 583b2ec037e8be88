/*
 * Calls submitOrder on the pick-up screen at most once per second. The last accepted click time
 * lives in a Ref.LongRef passed in from outside, so every holder of that ref shares the same
 * debounce window.
 */
package app.ui.listeners;

import android.view.View;

import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;
import kotlin.jvm.internal.Ref;

/** Submits the order, ignoring clicks within one second of the last handled one. */
public final class DebouncedClickListener implements View.OnClickListener {

    public final PickUpDetailsActivity activity;
    public final Ref.LongRef lastClickTime;

    public DebouncedClickListener(PickUpDetailsActivity activity, Ref.LongRef lastClickTime) {
        this.activity = activity;
        this.lastClickTime = lastClickTime;
    }

    @Override
    public final void onClick(View it) {
        // A click exactly 1000 ms after the last accepted one passes. If the ref still holds 0,
        // the first click passes.
        if (System.currentTimeMillis() - this.lastClickTime.element >= 1000) {
            this.lastClickTime.element = System.currentTimeMillis();
            int i = PickUpDetailsActivity.SENTINEL;
            this.activity.submitOrder();
        }
    }
}
