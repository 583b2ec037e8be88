/*
 * Shows a dashboard of material stock items and links to the material history and material request
 * screens. The item list is built in code each time the view is created and passed to the adapter
 * through data binding. The options menu leads to history, and the bound click listener leads to
 * the request screen.
 */
package com.peldevex.phlebo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.peldevex.phlebo.R
import app.databinding.MaterialDashboardBinding
import app.material.model.MaterialItem
import app.ui.adapter.MaterialDashboardAdapter
import app.ui.fragments.BasePerformanceFragment

class MaterialDashboardFragment : BasePerformanceFragment(), View.OnClickListener {
    lateinit var materialList: ArrayList<MaterialItem>

    override fun onViewsReleased() { }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.material_dashboard_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: MaterialDashboardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_material_dashboard, container, false)

        // The list is new on each view creation and holds three fixed entries, so no data comes
        // from elsewhere.
        materialList = ArrayList()
        materialList.add(MaterialItem(R.drawable.ic_vials, "Vials", "100 ML", "14", "15"))
        materialList.add(MaterialItem(R.drawable.ic_syringe, "Syringes", "100 ML", "4", "5"))
        materialList.add(MaterialItem(R.drawable.ic_cotton, "Cotton", "100 ML", "44", "25"))

        val adapter = MaterialDashboardAdapter(requireContext(), materialList)
        binding.setClickListener(this)
        binding.setMaterialDashboardAdapter(adapter)

        // This call lets onCreateOptionsMenu run, which adds the menu holding the history item.
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Only the history item is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.history -> {
                NavHostFragment.findNavController(this).navigate(R.id.action_materialDashboardFragment_to_materialHistoryFragment, Bundle())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every click sent to this listener opens the material request screen, whatever view was
     * tapped.
     */
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(this).navigate(R.id.action_materialDashboardFragment_to_materialRequestFragment, Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
