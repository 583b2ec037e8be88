/*
 * Fills the doctor name and ID labels of the task summary screen whenever the observed doctor
 * value changes.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

public final class DoctorInfoObserver<T>
        implements Observer<DoctorItem> {
    public final TaskSummaryDetailsActivity activity;

    @Override
    public void onChanged(DoctorItem t) {
        DoctorItem doctorItem = t;
        // A null emission is ignored, so the labels keep showing the previous doctor.
        if (doctorItem != null) {
            TaskSummaryDetailsActivity taskSummaryDetailsActivity = activity;

            SlotInfo slotInfo = TaskSummaryDetailsActivity.slotInfo;

            TextView tvDoctorName = (TextView) taskSummaryDetailsActivity.findViewCached(
                    R.id.tvDoctorName);
            // Each label is null-checked on its own, so a layout lacking one of the two views
            // still updates the other.
            if (tvDoctorName != null) {
                tvDoctorName.setText(doctorItem.getName());
            }
            TextView tvDoctorId = (TextView) taskSummaryDetailsActivity.findViewCached(
                    R.id.tvDoctorId);
            if (tvDoctorId != null) {
                tvDoctorId.setText(doctorItem.getDoctorId());
            }
        }
    }

    public DoctorInfoObserver(TaskSummaryDetailsActivity taskSummaryDetailsActivity) {
        activity = taskSummaryDetailsActivity;

    }
}
