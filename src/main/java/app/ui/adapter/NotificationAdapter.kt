/*
 * Shows paged notifications, with each row inflated through data binding and its sender picture
 * loaded by Glide. PagedListAdapter compares each new paged list against the old one with
 * DIFF_CALLBACK and dispatches only the changed rows.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutItemNotificationBinding
import com.bumptech.glide.Glide
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.notifications.NotificationItem

class NotificationAdapter : PagedListAdapter<NotificationItem,
        NotificationAdapter.NotificationViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two rows are the same notification when their ids match, and they are rebound only when
         * the whole items differ by equals, so a change in any field refreshes a row without
         * moving it.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationItem>() {
            override fun areContentsTheSame(
                oldItem: NotificationItem,
                newItem: NotificationItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: NotificationItem,
                newItem: NotificationItem
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_notification,
            parent, false
        ) as LayoutItemNotificationBinding
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem can return null for a placeholder row when the paged list uses placeholders,
        // which is why senderPic is read null-safely.
        val item = getItem(position)
        with(holder) {
            binding.item = item
            binding.clickListener = holder
            // Applies the bindings now rather than on the next frame, so the row holds its data
            // before RecyclerView measures it.
            binding.executePendingBindings()

            Glide.with(binding.ivNotifImage.context)
                .load(item?.senderPic)
                .into(binding.ivNotifImage)
        }
    }

    class NotificationViewHolder(val binding: LayoutItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            return
        }
    }

}
