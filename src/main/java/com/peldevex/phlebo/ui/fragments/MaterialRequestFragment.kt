/*
 * Shows a fixed list of three material request items and lets the user continue only when at least
 * one of them has a non-zero requested count. onCreateView builds the list, passes that same
 * instance to the adapter and registers this fragment as the click listener. onClick then reads
 * the list and either navigates to the material dashboard or shows a toast.
 */
package com.peldevex.phlebo.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ButtonListBinding
import app.material.model.MaterialRequestItem
import app.ui.adapter.MaterialRequestAdapter
import app.ui.fragments.BasePerformanceFragment
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService

class MaterialRequestFragment : BasePerformanceFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and read in onClick, so the adapter and onClick work on the same item
     * objects.
     */
    lateinit var orderRequestItemList: ArrayList<MaterialRequestItem>

    override fun onViewsReleased() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.material_request_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ButtonListBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_material_request, container, false
        )
        // The host context must be a BaseActivity, because any other host makes this cast throw.
        binding.lifecycleOwner = context as BaseActivity

        // A new list is built each time the view is created, so every item starts again with a
        // requested count of 0.
        orderRequestItemList = arrayListOf()

        orderRequestItemList.add(
            MaterialRequestItem(
                R.drawable.ic_vials,
                "Vials",
                "30 Nov 2019, Sat ",
                0
            )
        )
        orderRequestItemList.add(
            MaterialRequestItem(
                R.drawable.ic_syringe,
                "Syringe",
                "30 Nov 2019, Sat ",
                0
            )
        )
        orderRequestItemList.add(
            MaterialRequestItem(
                R.drawable.ic_cotton,
                "Cotton",
                "30 Nov 2019, Sat ",
                0
            )
        )

        binding.adapter = MaterialRequestAdapter(requireContext(), orderRequestItemList)
        binding.clickListener = this

        // Without this call, onCreateOptionsMenu is not invoked and the material request menu does
        // not appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onClick(v: View) {
        // For example, counts 0, 0, 0 show the toast, while counts 0, 2, 0 navigate to the
        // dashboard with an empty Bundle.
        if (orderRequestItemList.any { it.requestedItem != 0 }) {
            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_materialRequestFragment_to_materialDashboardFragment,
                    Bundle()
                )
        } else {
            this.showLongToast("Order Item number should be Non-Zero !"
            )
        }
    }
}
