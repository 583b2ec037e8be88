/*
 * Applies a new price breakdown to the pick-up screen. It first copies the amounts into the
 * activity, then rewrites the price labels and replaces the test list in both the activity and its
 * adapter before refreshing the dependent details. The amount fields are set first because several
 * labels read activity values such as homeCollectionCharges, payableAmount and amountAfterDisc
 * instead of the arguments.
 */
package com.peldevex.phlebo.ui.activities

import android.widget.TextView
import kotlin.math.floor
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.orderSummary.DiscountInfo
import com.peldevex.phlebo.network.response.task.TaskItem
import app.ui.listeners.BaseActivity as DiscountSession

class PriceUpdateHandler : (List<TestInfoItem>, Float, Float, Float, Int, Float) -> Unit {
    private val activity: PickUpDetailsActivity

    constructor(item: TaskItem, info: DiscountInfo, activity: PickUpDetailsActivity) {
        this.activity = activity
    }

    override fun invoke(testInfoList: List<TestInfoItem>, actualAmount: Float, discountAmount: Float, payableDiscount: Float, discountType: Int, amountPaid: Float) {
        val activity = activity
        activity.onSetup()
        // Type 4006 stores discountAmount as an additional charge, and any other type stores it as
        // a discount. In both cases actualAmount becomes the floored discount plus actualAmount:
        // 99.6 and 500 give 599, while amountAfterDisc keeps 500.
        if (discountType == 4006) {
            activity.actualAmount = floor(discountAmount.toDouble()).toFloat() + actualAmount
            activity.amountAfterDisc = actualAmount
            activity.additionalCharge = discountAmount
        } else {
            activity.actualAmount = floor(discountAmount.toDouble()).toFloat() + actualAmount
            activity.amountAfterDisc = actualAmount
            activity.discountAmount = discountAmount
        }
        activity.amountPaid = amountPaid
        activity.updateSubscriptionDiscount()
        (activity.findCachedViewById(R.id.visitingChargesTv) as TextView).text = String.format(
            "%s %.0f",
            activity.getString(R.string.rupee_sym),
            activity.homeCollectionCharges
        )
        // Discount rows appear only for a positive amount. Type 4007 takes its label from the
        // pending other-discount request's type, using 0 when there is none; other types use
        // getDiscountLabelRes.
        if (discountAmount > 0) {
            (activity.findCachedViewById(R.id.totalPatientTypeDiscountTv) as TextView).visibility = android.view.View.VISIBLE
            (activity.findCachedViewById(R.id.totalPatientTypeDiscountAmountTv) as TextView).visibility = android.view.View.VISIBLE
            (activity.findCachedViewById(R.id.totalPatientTypeDiscountTv) as TextView).text =
                if (discountType == 4007) {
                    PickUpDetailsActivity.getConfigLabelByValue(
                        activity,
                        DiscountSession.otherDiscountRequest?.attributes?.discountInfo?.discountType ?: 0
                    )
                } else {
                    activity.getString(PickUpDetailsActivity.getDiscountLabelRes(activity))
                }
            (activity.findCachedViewById(R.id.totalPatientTypeDiscountAmountTv) as TextView).text = String.format(
                "%s %.2f",
                activity.getString(R.string.rupee_sym),
                discountAmount
            )
        } else {
            (activity.findCachedViewById(R.id.totalPatientTypeDiscountTv) as TextView).visibility = android.view.View.GONE
            (activity.findCachedViewById(R.id.totalPatientTypeDiscountAmountTv) as TextView).visibility = android.view.View.GONE
        }
        // The payable label adds homeCollectionCharges to amountAfterDisc and rounds to whole
        // units, so 500 plus 50 shows 550. When payableAmount is zero or below, both payable views
        // are hidden.
        if (activity.payableAmount > 0) {
            (activity.findCachedViewById(R.id.payableTotalOrderPriceTv) as TextView).visibility = android.view.View.VISIBLE
            (activity.findCachedViewById(R.id.pickUpPayableTotalOrderPriceTv) as TextView).visibility = android.view.View.VISIBLE
            (activity.findCachedViewById(R.id.pickUpPayableTotalOrderPriceTv) as TextView).text = String.format(
                "%s %.0f",
                activity.getString(R.string.rupee_sym),
                activity.amountAfterDisc + activity.homeCollectionCharges
            )
        } else {
            (activity.findCachedViewById(R.id.payableTotalOrderPriceTv) as TextView).visibility = android.view.View.GONE
            (activity.findCachedViewById(R.id.pickUpPayableTotalOrderPriceTv) as TextView).visibility = android.view.View.GONE
        }
        (activity.findCachedViewById(R.id.pickUpTotalOrderPriceTv) as TextView).text = String.format(
            "%s %.0f",
            activity.getString(R.string.rupee_sym),
            activity.amountAfterDisc
        )
        activity.updateNetPayable()
        (activity.findCachedViewById(R.id.totalAmountTv) as TextView).text = String.format(
            "%s %.0f",
            activity.getString(R.string.rupee_sym),
            activity.actualAmount
        )
        activity.updateValidation()
        // The activity's list is refilled in place, while the adapter receives its own mutable
        // copy, so the two lists are separate.
        activity.testInfoItems.clear()
        activity.testInfoItems.addAll(testInfoList)
        val testAdapter = activity.testAdapter
        testAdapter.testItems = testInfoList.toMutableList()
        testAdapter.notifyDataSetChanged()
        PickUpDetailsActivity.updateDocumentsList(activity)
        activity.updateOtherDetails()
        // When discountApplied is set, freeHccFlag is raised and the task is updated with code
        // 1024; updatePriceSummary runs either way.
        if (activity.discountApplied) {
            activity.freeHccFlag = true
            activity.updateTask(1024)
        }
        activity.updatePriceSummary()
    }
}
