/*
 * Shows a list of past material requests, built in code as three fixed entries each time the view
 * is created and bound to the adapter through data binding.
 */
package com.peldevex.phlebo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peldevex.phlebo.R
import app.databinding.ItemListBinding
import app.material.model.MaterialHistoryItem
import app.ui.adapter.MaterialHistoryAdapter
import app.ui.fragments.BasePerformanceFragment

class MaterialHistoryFragment : BasePerformanceFragment() {
    lateinit var historyItemList: ArrayList<MaterialHistoryItem>

    override fun onViewsReleased() { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ItemListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_material_history, container, false)
        // The list is made again on each view creation, so returning to this screen always shows
        // the same three entries.
        historyItemList = ArrayList()
        historyItemList.add(MaterialHistoryItem(R.drawable.ic_vials, "Vials", "30 Nov 2019, Sat", 45, false))
        historyItemList.add(MaterialHistoryItem(R.drawable.ic_syringe, "Syringe", "14 Dec 2019, Fri", 35, true))
        historyItemList.add(MaterialHistoryItem(R.drawable.ic_cotton, "Cotton", "03 Feb 2020, Mon", 15, true))
        binding.setItemAdapter(MaterialHistoryAdapter(requireContext(), historyItemList))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
