/*
 * Opens the profile screen through the home activity's launchActivity helper when clicked. The
 * clicked view is not read, so any view can carry this listener.
 */
package app.ui.listeners;

import android.view.View;

import com.peldevex.phlebo.ui.activities.HomeScreenActivity;
import com.peldevex.phlebo.ui.activities.ProfileActivity;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final HomeScreenActivity activity;

    public ProfileOpenClickListener(HomeScreenActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {
        activity.launchActivity(ProfileActivity.class, null, null, 12, -1, false);
    }
}
