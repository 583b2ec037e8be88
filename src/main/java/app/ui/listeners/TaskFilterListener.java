/*
 * Switches the home screen heading between today's and tomorrow's tasks when the filter choice
 * changes. The orders fragment then refreshes its task list.
 */
package app.ui.listeners;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.HomeScreenActivity;

import app.ui.fragments.HomeFragment;

public final class TaskFilterListener implements RadioGroup.OnCheckedChangeListener {
    public final HomeScreenActivity activity;

    public TaskFilterListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbTodayTask:
                ((TextView) activity.findViewCached(R.id.tvHomeScreenTodayTask)).setText(R.string.today_s_tasks);
                break;
            case R.id.rbTomorrowTask:
                ((TextView) activity.findViewCached(R.id.tvHomeScreenTodayTask)).setText(R.string.tomorrow_s_tasks);
                break;
            // Any other checked id, including -1 when the group is cleared, returns without a
            // refresh.
            default:
                return;
        }
        HomeFragment.refreshTasks(activity.ordersFragment, null, 1);
    }
}
