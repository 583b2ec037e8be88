/*
 * Hosts a navigation graph in fragmentContainer below a shared toolbar and keeps the toolbar title
 * in step with the current destination's label. The up arrow is routed to onBackPressed, so it
 * goes back the same way the system back action does.
 */
package com.peldevex.phlebo.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import app.databinding.HeaderBaseBinding
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R

class MaterialManagementActivity : BaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<HeaderBaseBinding>(
            this,
            R.layout.activity_material_management
        )
        val view = binding.toolbarLayout
        val toolBar = view.findViewById<Toolbar>(R.id.toolBar)
        setupToolbar(toolBar, true, true)
        // This resource title is shown only until the destination listener sets the title from the
        // current destination's label.
        setToolbarTitle(resources.getString(R.string.material_management_title))
        // This works only after the layout containing fragmentContainer has been set, which the
        // binding call above does.
        val navController = Navigation.findNavController(this, R.id.fragmentContainer)
        val onDestinationChangedListener =
            NavController.OnDestinationChangedListener { controller, destination, arguments ->
                val currentDestination: NavDestination? = controller.currentDestination
                // The label comes from the controller's current destination rather than from the
                // destination parameter.
                setToolbarTitle(currentDestination?.label.toString())
            }
        // Also invoked right away for the current destination, if there is one
        navController.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
