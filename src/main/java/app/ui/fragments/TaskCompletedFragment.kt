/*
 * Shows the screen after a task is finished and sends the user either home or to
 * NewPickUpActivity. newInstance packs screenMode, fromFlag and the optional task item and order
 * info into arguments, and onCreate reads them back with defaults. onViewCreated hides three
 * buttons when fromFlag is true and wires four click handlers. The three NewPickUpActivity
 * handlers pass "From" as 0, 1 or 2, each with isTaskCompleted true, FLAG_ACTIVITY_CLEAR_TOP and
 * finishAfter = true. Two handlers clear TaskSummaryDetailsActivity.slotInfo first.
 */
package app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.ui.activities.NewPickUpActivity
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity
import app.ui.listeners.BaseActivity

class TaskCompletedFragment : BaseFragment() {
    /**
     * Starts at 1, the same default onCreate uses when the argument is absent.
     */
    var screenMode: Int = 1
    var taskItem: TaskItem? = null
    /**
     * When true, back-to-home is the one of the four wired buttons left visible.
     */
    var fromFlag = false
    var orderInfo: OrderInfoItem? = null

    companion object {
        fun newInstance(
            fromFlag: Boolean,
            item: TaskItem?,
            info: OrderInfoItem?,
            screenMode: Int
        ): TaskCompletedFragment {
            val f = TaskCompletedFragment()
            val args = Bundle()
            args.putInt("screenMode", screenMode)
            " ---- $screenMode".loge()
            args.putBoolean("From", fromFlag)
            // A null item or info is left out of the bundle, so onCreate's getParcelable gives
            // null for it.
            if (item != null)
                args.putParcelable("EXTRA_ORDER", item)
            if (info != null)
                args.putParcelable("orderInfo", info)
            f.arguments = args
            return f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // A missing bundle gives 1 through the elvis operator, and a missing key gives 1 through
        // getInt's default.
        screenMode = bundle?.getInt("screenMode", 1) ?: 1
        taskItem = bundle?.getParcelable("EXTRA_ORDER")
        fromFlag = bundle?.getBoolean("From", false) ?: false
        orderInfo = bundle?.getParcelable("orderInfo")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupShowListener()
        val rootView = inflater.inflate(R.layout.fragment_task_completed, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hidden buttons still get listeners below, but they cannot be tapped while GONE.
        if (fromFlag) {
            requireView().findViewById<Button>(R.id.taskCompleteAddFamilyMemberBtn).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.taskCompleteNewPickBtn).visibility = View.GONE
            requireView().findViewById<Button>(R.id.taskCompleteSchedulePickBtn).visibility =
                View.GONE
        }
        requireView().findViewById<Button>(R.id.taskCompleteBackToHomeBtn).setOnClickListener {
            // slotInfo is cleared before openHomeScreen(11) leaves this screen.
            TaskSummaryDetailsActivity.slotInfo = null
            (activity as BaseActivity).openHomeScreen(11)
        }
        requireView().findViewById<Button>(R.id.taskCompleteAddFamilyMemberBtn)
            .setOnClickListener {
                // "From" is 0 here, and this is the only handler that also forwards screenMode.
                val bundle = Bundle()
                bundle.putInt("From", 0)
                bundle.putInt("screenMode", screenMode)
                bundle.putBoolean("isTaskCompleted", true)
                bundle.putParcelable("EXTRA_ORDER",taskItem)
                bundle.putParcelable("orderInfo",orderInfo)
                (activity as BaseActivity).launchActivity(
                    NewPickUpActivity::class.java,
                    bundle = bundle,
                    flags = arrayOf(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    finishAfter = true,
                )
                // This is the only handler that dismisses the fragment after launching the
                // activity.
                this@TaskCompletedFragment.dismiss()
            }
        requireView().findViewById<Button>(R.id.taskCompleteNewPickBtn).setOnClickListener {
            val bundle = Bundle()
            // "From" is 1; unlike the add-family handler, no screenMode is sent.
            bundle.putInt("From", 1)
            bundle.putParcelable("EXTRA_ORDER",taskItem)
            bundle.putParcelable("orderInfo",orderInfo)
            bundle.putBoolean("isTaskCompleted", true)
            (activity as BaseActivity).launchActivity(
                NewPickUpActivity::class.java,
                bundle = bundle,
                flags = arrayOf(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                finishAfter = true,
            )
        }
        requireView().findViewById<Button>(R.id.taskCompleteSchedulePickBtn).setOnClickListener {
            // slotInfo is cleared here as on the back-to-home path, but not on the other two
            // NewPickUpActivity paths.
            TaskSummaryDetailsActivity.slotInfo = null
            val bundle = Bundle()
            // "From" is 2; this bundle omits both orderInfo and screenMode.
            bundle.putInt("From", 2)
            bundle.putParcelable("EXTRA_ORDER",taskItem)
            bundle.putBoolean("isTaskCompleted", true)
            (activity as BaseActivity).launchActivity(
                NewPickUpActivity::class.java,
                bundle = bundle,
                flags = arrayOf(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                finishAfter = true,
            )
        }
    }
}
