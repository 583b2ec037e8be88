/*
 * Shows blocked time slots as rows through ListAdapter. A list passed to submitList is diffed
 * against the old one with SameSlot, and only the rows that changed are rebound. Each bind fills
 * four text views of item_emergency_request from the item: its date, its slot text, its reason and
 * its status. The status text also takes its colour from the item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.emergency.requestlist.BlockedTimeSlotsItem

/**
 * The emergency slot requests of EmergencyRequestStatusActivity, one row a slot: its day, time,
 * the reason given and the request's status in its colour.
 */
class EmergencyRequestAdapter : ListAdapter<BlockedTimeSlotsItem?, EmergencyRequestAdapter.RequestViewHolder>(SameSlot) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder =
        RequestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_emergency_request, parent, false))

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        // A null entry returns before any text is set, so a recycled row keeps the texts it last
        // showed.
        val item = getItem(position) ?: return
        holder.itemView.findViewById<TextView>(R.id.tvRequestDate).text = item.blockDate
        holder.itemView.findViewById<TextView>(R.id.tvRequestSlot).text = item.getSlotDuration()
        holder.itemView.findViewById<TextView>(R.id.tvRequestReason).text = item.reasonStr
        holder.itemView.findViewById<TextView>(R.id.tvRequestStatus).apply {
            text = item.getSlotStatusText()
            // The colour is resolved by the item using this TextView's context.
            setTextColor(item.getStatusColorRes(context))
        }
    }

    class RequestViewHolder(view: View) : RecyclerView.ViewHolder(view)

    object SameSlot : DiffUtil.ItemCallback<BlockedTimeSlotsItem?>() {
        /**
         * Rows are matched by id, so a slot whose fields change is redrawn as the same row.
         * Contents are compared with the item's equals.
         */
        override fun areItemsTheSame(oldItem: BlockedTimeSlotsItem, newItem: BlockedTimeSlotsItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: BlockedTimeSlotsItem, newItem: BlockedTimeSlotsItem) = oldItem == newItem
    }
}
