/*
 * Three-argument callback for PickUpDetailsActivity. When invoked with year, month and day values,
 * it marks the details as modifiable, relabels the collect-sample button to save, and passes the
 * three values to the activity's showDatePicker.
 */
package app.ui.listeners;

import androidx.appcompat.widget.AppCompatButton;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PickUpTimeSelectCallback extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public final PickUpDetailsActivity activity;

    public PickUpTimeSelectCallback(PickUpDetailsActivity activity, ArrayList list) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer p1, Integer p2, Integer p3) {
        int y = ((Number) p1).intValue();
        int m = ((Number) p2).intValue();
        int d = ((Number) p3).intValue();
        // The flag and the button label change before the picker is shown, whatever is later
        // chosen in it.
        activity.canModifyDetails = true;
        ((AppCompatButton) activity.findViewCached(R.id.pickUpCollectSampleBtn)).setText(R.string.save);
        PickUpDetailsActivity.showDatePicker(this.activity, y, m, d);
        return Unit.INSTANCE;
    }
}
