/*
 * Reacts to network state updates for the task summary screen according to the ordinal of their
 * status. Ordinal 0 calls onReady, and ordinals 1 to 3 call onSetup. Ordinal 2 also shows the
 * state's message as a toast, and ordinal 3 also opens the doctor-not-found dialog.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import app.listing.NetworkState;
import app.ui.fragments.DoctorNotFoundFragment;

import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StatusObserver<T>
        implements Observer<NetworkState> {
    public final TaskSummaryDetailsActivity activity;

    @Override
    public void onChanged(NetworkState t) {
        NetworkState networkState = t;
        // Throws if a null state is emitted, before any status is read.
        Intrinsics.checkNotNullExpressionValue(networkState, "it");

        // A null status or an ordinal above 3 leaves the screen untouched.
        if (networkState.status != null) {
            int ordinal = networkState.status.ordinal();
            if (ordinal == 0) {
                Intrinsics.checkNotNullParameter("loading", "tag");
                Intrinsics.checkNotNullParameter("-------------", "message");
                activity.onReady();
            } else if (ordinal == 1) {
                activity.onSetup();
            } else if (ordinal == 2) {
                activity.onSetup();
                BaseActivity baseActivity = activity;
                String str = networkState.message;
                Intrinsics.checkNotNullExpressionValue(str, "it.msg");
                baseActivity.showToast(str);
            } else if (ordinal == 3) {
                activity.onSetup();
                // The isAdded check keeps the same dialog instance from being shown again while it
                // is already attached.
                if (!((DoctorNotFoundFragment) activity.doctorNotFoundDialog.getValue()).isAdded()) {
                    ((DoctorNotFoundFragment) activity.doctorNotFoundDialog.getValue()).show(
                            activity.getSupportFragmentManager(),
                            TaskSummaryDetailsActivity.class.getSimpleName());
                }
            }
        }
    }

    public StatusObserver(TaskSummaryDetailsActivity taskSummaryDetailsActivity) {
        activity = taskSummaryDetailsActivity;

    }
}
