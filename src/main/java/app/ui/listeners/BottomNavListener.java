/*
 * Maps bottom-navigation tab positions to screens of the home activity. Positions 0, 2 and 3 build
 * a fresh fragment that is swapped in at the end. Position 1 instead resets the navigation
 * adapter's selection to its first entry and shows the activity's existing orders fragment
 * directly. Any other position changes nothing.
 */
package app.ui.listeners;

import android.os.Bundle;

import app.ui.adapter.NavigationAdapter;
import app.ui.fragments.BaseFragment;
import app.ui.fragments.DataSyncFragment;
import app.ui.fragments.PerformanceManagementFragment;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.HomeScreenActivity;
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavListener implements com.tenclouds.fluidbottomnavigation.listener.OnTabSelectedListener {
    public final HomeScreenActivity activity;

    @Override
    public void onTabSelected(int position) {
        // Stays null for position 1 and for unknown positions, so the replace at the end is
        // skipped in those cases.
        BaseFragment replaceWithFragment = null;
        switch (position) {
            case 0:
                // A new pickup fragment is built on every tap of tab 0, so each tap gets its own
                // instance with these arguments.
                NewPickUpFragment localityHandler = new NewPickUpFragment();
                Bundle args = new Bundle();
                args.putBoolean("isTaskCompleted", false);
                args.putInt("From", 1);
                localityHandler.setArguments(args);
                // the tab-switch callback is only null-checked, never stored
                Intrinsics.checkNotNullParameter(new kotlin.jvm.functions.Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        ((FluidBottomNavigation) activity.findViewCached(
                                R.id.bottomNavigationViewHomeScreenActivity)).selectTab(2);
                        return Unit.INSTANCE;
                    }
                }, "<set-?>");
                replaceWithFragment = localityHandler;

                // Stored on the activity, overwriting any pickup fragment stored by an earlier
                // tap.
                activity.localityHandler = localityHandler;

                break;
            case 1:
                NavigationAdapter navigationAdapter = activity.navigationAdapter;
                // A null adapter means the activity's late-initialised property was never set;
                // this throws rather than carrying on.
                if (navigationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNavigationAdapter");
                    throw null;
                }
                // The selection is reset to the first entry and the list is redrawn before the
                // orders fragment is shown.
                navigationAdapter.selectedPosition = 0;
                navigationAdapter.notifyDataSetChanged();
                activity.replaceFragment(
                        activity.ordersFragment);
                break;
            case 2:
                replaceWithFragment = new DataSyncFragment();
                break;
            case 3:
                replaceWithFragment = new PerformanceManagementFragment();
                break;
            default:
                break;
        }
        if (replaceWithFragment != null) {
            activity.replaceFragment(replaceWithFragment);
        }
    }

    public BottomNavListener(HomeScreenActivity homeScreenActivity) {
        this.activity = homeScreenActivity;
    }
}
