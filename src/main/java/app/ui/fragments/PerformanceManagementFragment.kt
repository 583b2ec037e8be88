/*
 * Builds the performance management screen. It hides the toolbar through HomeScreenActivity, fills
 * a ViewPager2 with TabPagerAdapter pages, and links the tab layout to the pager using
 * TabConfigurator. The host must be a HomeScreenActivity, or the cast throws ClassCastException.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import app.performance.weekly.TabPagerAdapter

class PerformanceManagementFragment : BasePerformanceFragment() {

    /*--------------- lifecycle methods ---------------*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_performance_management, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as HomeScreenActivity).setToolbarVisible(false, resources.getString(R.string.performance_mgt_title))
        requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            // With swiping off, pages change only through the tabs; the mediator still switches
            // pages when a tab is selected.
            isUserInputEnabled = false // swipe disabled
            adapter = TabPagerAdapter(this@PerformanceManagementFragment)
        }

        // Runs after the pager's adapter is set, because TabLayoutMediator.attach throws
        // IllegalStateException if the pager has no adapter.
        TabLayoutMediator(
            requireView().findViewById(R.id.lytTab),
            requireView().findViewById<ViewPager2>(R.id.viewPager),
            TabConfigurator.instance
        ).attach()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
