/*
 * Shows a list of leave entries in a load-more list, inflating each row with data binding and
 * opening the leave revoke screen when a row is tapped. Binding stores the row's entry both on the
 * layout and on its holder, and the holder's click handler reads that stored entry to build the
 * navigation action, so a row is bound before it can be clicked.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutLeaveItemBinding
import app.ui.fragments.LeaveHistoryFragmentDirections
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.leave.LeaveItem

class LeaveHistoryAdapter(val context: Context) : BaseLoadMoreAdapter<LeaveItem>() {

    /**
     * Appends a blank LeaveItem as a trailing placeholder entry and sets the footer flag; it only
     * changes the backing list and does not notify the RecyclerView itself.
     */
    fun addLoadingItem() {
        showFooter = true
        items.add(LeaveItem())
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_leave_item,
            parent, false
        ) as LayoutLeaveItemBinding
        return LeaveItemViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as LeaveItemViewHolder) {
            val item = items[position]
            binding.item = item
            // Kept on the holder because onClick receives only the clicked view, not a position or
            // item.
            this.selectedItem = item
            binding.apply {
                context = root.context
                clickListener = holder
                executePendingBindings()
            }
        }
    }

    inner class LeaveItemViewHolder(val binding: LayoutLeaveItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        var selectedItem: LeaveItem? = null

        override fun onClick(v: View?) {
            val action =
                LeaveHistoryFragmentDirections.actionLeaveHistoryFragmentToLeaveRevokeFragment(selectedItem!!)
            v?.let {
                Navigation.findNavController(v)
                    .navigate(action)
            }
        }
    }
}
