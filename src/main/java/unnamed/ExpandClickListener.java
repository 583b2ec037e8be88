/*
 * Handles clicks in RSRActivity. Indexes 0 and 1 both open the visit charge dialog. Index 2
 * toggles the clicked view's selected state and rotates the pickUpPatientDetailsIv button to
 * match.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.RSRActivity;

import app.ui.listeners.RsrAnimatorListener;

public final class ExpandClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public ExpandClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                RSRActivity.showVisitChargeDialog((RSRActivity) target);
                break;
            }
            case 1: {
                RSRActivity.showVisitChargeDialog((RSRActivity) target);
                break;
            }
            case 2: {
                RSRActivity activity = (RSRActivity) target;
                // The state is flipped before the rotation reads it. A selected view rotates the
                // button to 0 degrees and an unselected one to 180, each over 400 ms, and a new
                // RsrAnimatorListener is attached for that run.
                view.setSelected(!view.isSelected());
                ((ImageButton) activity.findViewCached(R.id.pickUpPatientDetailsIv)).animate()
                        .rotation(view.isSelected() ? 0.0F : 180.0F)
                        .setDuration(400L).setListener(new RsrAnimatorListener(activity, view)).start();
                break;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
