package app.ui.fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Shared instance; the class declares no fields or methods of its own.
     */
    public static final TabConfigurator instance = new TabConfigurator();

    // The strategy's one member: tabs are left as the layout gives them.
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
