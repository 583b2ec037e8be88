/*
 * When invoked with no arguments, sets the activity's canModifyDetails flag and relabels the
 * pick-up collect-sample button with the save string, then returns Unit for Kotlin callers.
 */
package app.ui.listeners;

import androidx.appcompat.widget.AppCompatButton;

import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableSaveAction extends Lambda<Unit> implements Function0<Unit> {
    public final PickUpDetailsActivity activity;

    public EnableSaveAction(PickUpDetailsActivity activity) {
        // super(0) records the arity as zero.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.canModifyDetails = true;
        ((AppCompatButton) activity.findViewCached(com.peldevex.phlebo.R.id.pickUpCollectSampleBtn)).setText(com.peldevex.phlebo.R.string.save);
        return Unit.INSTANCE;
    }
}
