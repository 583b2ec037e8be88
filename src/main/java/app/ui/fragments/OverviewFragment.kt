/*
 * Builds three centred TextViews in code, with no layout file, and fills them from LiveData
 * counters: morningCount is labelled pick-ups, eveningCount drops and grandTotal the total. The
 * views are dropped again in onViewDestroyed.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.combined.DashboardViewModel

/**
 * The day's overview: how many pick-ups and drops the home list holds and their total, read from
 * the DashboardViewModel the home screen shares with HomeFragment.
 */
class OverviewFragment : BaseFragment() {

    private var pickUps: TextView? = null
    private var drops: TextView? = null
    private var total: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // setPadding takes pixels, so 16 here is not scaled by screen density.
        fun row(): TextView = TextView(context).apply { gravity = Gravity.CENTER_HORIZONTAL; setPadding(0, 16, 0, 16) }
        pickUps = row()
        drops = row()
        total = row()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(pickUps)
            addView(drops)
            addView(total)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same instance HomeFragment writes its counts
        // into.
        val model = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
        // The observers are tied to viewLifecycleOwner and stop with the view. A null count is
        // shown as 0.
        model.morningCount.observe(viewLifecycleOwner) { pickUps?.text = "Pick-ups: ${it ?: 0}" }
        model.eveningCount.observe(viewLifecycleOwner) { drops?.text = "Drops: ${it ?: 0}" }
        model.grandTotal.observe(viewLifecycleOwner) { total?.text = "Total tasks: ${it ?: 0}" }
    }

    override fun onViewDestroyed() {
        // Dropping the references keeps the destroyed views from being held until the fragment
        // itself goes.
        pickUps = null
        drops = null
        total = null
    }
}
