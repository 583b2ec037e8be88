/*
 * Shows an account summary screen with fixed totals and a list of five task categories.
 * onCreateView inflates the layout, then onViewCreated fills the two summary fields, attaches
 * TaskAdapter and hides the host's toolbar while passing it the title string. Each row takes its
 * icon and title from two parallel resource arrays at the row's position, while its price and
 * count texts are fixed. The host activity must be a HomeScreenActivity or the cast in
 * onViewCreated throws.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.HomeScreenActivity

class AccountManagementFragment : BasePerformanceFragment() {

    /**
     * Nothing to release, because no view is kept in a field and every view is looked up by id
     * when used.
     */
    override fun onViewsReleased() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_management, container, false)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvAccountManageTotalTasks)
            .text = "100"

        requireView().findViewById<TextView>(R.id.tvAccountManageTotalPrice)
            .text = "\u20B9 50,000"

        // TaskAdapter is an inner class so that its binding code can call the fragment's
        // getString.
        requireView().findViewById<RecyclerView>(R.id.rvAccountManageTasks)
            .adapter = TaskAdapter()

        (activity as HomeScreenActivity)
            .setToolbarVisible(false,
               resources.getString(R.string.account_mgt_title))
    }


    /**
     * Adapter with a fixed row count, where each row's icon and title come from iconIds and
     * titleIds at the same index.
     */
    inner class TaskAdapter : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

        /**
         * Must not exceed the length of iconIds or titleIds (5 each), or binding indexes past the
         * end of the arrays.
         */
        private val taskCount = 5

        override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
            // Uses adapterPosition to index the arrays; for example, row 2 shows scheduled_tasks
            // beside ic_schedule_tasks.
            holder.itemView.findViewById<TextView>(R.id.tvAccountManageTaskName)
                .text = getString(titleIds[holder.adapterPosition])
            holder.itemView.findViewById<ImageView>(R.id.ivAccountManage)
                .setImageResource(iconIds[holder.adapterPosition])
            // The format has one %s, so the rupee symbol fills it and the extra 10000 argument is
            // ignored, giving the symbol followed by " 10,000".
            holder.itemView.findViewById<TextView>(R.id.tvAccountManageTaskPrice)
                .text = String.format(
                "%s 10,000",
                getString(R.string.rupee_sym),
                10000
            )
            holder.itemView.findViewById<TextView>(R.id.tvAccountManageTaskCount)
                .text = "20 Tasks"
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_account_manage, parent, false)
        )

        override fun getItemCount(): Int = taskCount

        inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Kept in the same order as titleIds, so index i pairs icon i with title i.
         */
        private val iconIds = arrayOf(
            R.drawable.ic_assigned_task,
            R.drawable.ic_service_task,
            R.drawable.ic_schedule_tasks,
            R.drawable.ic_orders,
            R.drawable.ic_incentives
        )

        private val titleIds = arrayOf(
            R.string.assigned_tasks,
            R.string.service_tasks,
            R.string.scheduled_tasks,
            R.string.orders,
            R.string.incentives
        )

    }

}
