/*
 * Hosts the leave screens under a toolbar whose up arrow acts as back. onApplyLeaveBtnClick moves
 * from leave history to the apply screen through the navigation controller that owns the clicked
 * view.
 */
package com.peldevex.phlebo.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.peldevex.phlebo.R
import app.databinding.ToolbarBaseBinding
import app.ui.listeners.BaseActivity as ToolbarActivity

class LeavesManagementActivity : ToolbarActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding's toolbarLayout is used to find the toolbar view.
        val rootView = DataBindingUtil.setContentView<ToolbarBaseBinding>(this, R.layout.activity_leaves_management)
        setupToolbar(rootView.toolbarLayout.findViewById<Toolbar>(R.id.toolBar), enableShowHome = true, enableHomeAsUp = true)
        setToolbarTitle(title = resources.getString(R.string.leave_management_title))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Public and takes a View, so a layout can bind it as a click handler. findNavController
     * throws IllegalStateException if the view is not inside a navigation host.
     */
    fun onApplyLeaveBtnClick(view: View) {
        view.findNavController().navigate(R.id.action_leaveHistoryFragment_to_leaveApplyFragment)
    }

}
