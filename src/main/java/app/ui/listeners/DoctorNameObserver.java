/*
 * Observes a doctor value and copies its name and doctor id into two labels on the pick-up details
 * screen.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import androidx.lifecycle.Observer;

// Observer for updating doctor name and id
public final class DoctorNameObserver<T> implements Observer<DoctorItem> {
    public final PickUpDetailsActivity activity;

    public DoctorNameObserver(PickUpDetailsActivity activity) {
            this.activity = activity;
    }

    @Override
    public void onChanged(DoctorItem it) {
            // A null emission leaves the labels showing whatever they had before.
            if (it != null) {
                TextView tvDoctorName = (TextView) activity.findViewCached( R.id.tvDoctorName);
                // Each label is looked up on its own, so a missing one does not stop the other
                // from updating.
                if (tvDoctorName != null) {
                    tvDoctorName.setText(it.getName());
                }

                TextView tvDoctorId = (TextView) activity.findViewCached( R.id.tvDoctorId);
                if (tvDoctorId != null) {
                    tvDoctorId.setText(it.getDoctorId());
                }
            }
        }
}
