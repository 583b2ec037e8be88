/*
 * Presents a bottom sheet with modify and cancel cards for one order and opens the matching
 * follow-up sheet. newInstance packs the order id and order into the arguments, which onCreate
 * unpacks into mOrderId and order. orderPosition, modifyHidden and parentScreen are plain fields
 * that the caller sets directly. One click listener class, keyed by card index, shows either
 * ModifyOrderFragment or a ModifyOrderDialog built from this order, then dismisses this sheet.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity

class ModifyOrCancelFragment : BaseBottomSheet() {

    lateinit var mOrderId: String
    var order: TaskItem? =null
    /**
     * Set as a field rather than in the arguments bundle, so onCreate does not restore it; it is
     * passed on to the cancel dialog.
     */
    var orderPosition = 0
    /**
     * Defaults to true, hiding the modify card unless the caller sets it to false before the view
     * is created.
     */
    var modifyHidden: Boolean = true
    /** The screen this sheet was opened from; handed on to the cancel dialog. */
    var parentScreen = 0

    companion object {
        @JvmStatic
        fun newInstance(
            orderId: String,
            orderPosition: Int,
            orderItem: TaskItem
        ): ModifyOrCancelFragment {
            val fragment = ModifyOrCancelFragment()
            fragment.orderPosition = orderPosition
            val args = Bundle()
            args.putString("extraOrderId", orderId)
            args.putParcelable("EXTRA_ORDER", orderItem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mOrderId = it.getString("extraOrderId")?:""
            // The order id falls back to an empty string, but a missing order parcel throws here
            // because of the non-null assertion.
            order = it.getParcelable<TaskItem>("EXTRA_ORDER")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_modify_or_cancel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            (requireView().findViewById<CardView>(R.id.modifyOrCancelModifyOrderCv))
                .visibility = if (modifyHidden) View.GONE else  View.VISIBLE

            (requireView().findViewById<CardView>(R.id.modifyOrCancelModifyOrderCv))
                .setOnClickListener(ModifyOrCancelClickListener(0, this))
            (requireView().findViewById<CardView>(R.id.modifyOrCancelCancelOrderCv))
                .setOnClickListener(ModifyOrCancelClickListener(1, this))

    }

    // index 0: modify order card, index 1: cancel order card
    class ModifyOrCancelClickListener(private val index: Int, private val owner:Any) : View.OnClickListener{
        /**
         * owner is typed Any and cast back to ModifyOrCancelFragment in each branch. The cancel
         * branch builds the dialog's arguments under the same keys newInstance uses and also
         * copies orderPosition and parentScreen; with no activity or no order, nothing is shown.
         * Both branches dismiss this sheet whether or not a new one was shown.
         */
        override fun onClick(v: View?) {
            when (index) {
                1 -> {
                    val owner = owner as ModifyOrCancelFragment
                    owner.activity?.supportFragmentManager?.let {
                        val categoryItem = owner.order
                        categoryItem?.let { selectedOrder ->
                            val dialog = ModifyOrderDialog()
                            dialog.orderPosition = owner.orderPosition
                            val args = Bundle()
                            args.putString("extraOrderId", owner.mOrderId)
                            args.putParcelable("EXTRA_ORDER", selectedOrder)
                            dialog.arguments = args
                            dialog.parentScreen = owner.parentScreen
                            dialog.show(
                                it,
                                PickUpDetailsActivity::class.java.simpleName
                            )
                        }
                    }
                    owner.dismiss()
                }
                0 -> {
                    val owner = owner as ModifyOrCancelFragment
                    owner.activity?.supportFragmentManager?.let {
                        // The modify sheet is shown with no arguments, so it receives nothing
                        // about this order from here.
                        ModifyOrderFragment()
                            .show(
                                it,
                                PickUpDetailsActivity::class.java.simpleName
                            )
                    }
                    owner.dismiss()
                }
            }
        }
    }

    override fun onViewDestroyed() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
