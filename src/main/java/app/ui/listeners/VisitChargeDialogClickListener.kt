/*
 * Handles the confirm button of the visit-charge dialog on TaskSummaryDetailsActivity. It trims
 * the input, which must parse as an Int, then stores it in the activity's homeCollectionCharges.
 * It then rewrites the net payable, total order price and payment labels from the activity's
 * amounts. A coupon with isFreeHcc set leaves the charge out of those three labels. Empty or
 * non-integer input only shows a toast and leaves the dialog open.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast as showLongToastActivity
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity
import app.coupon.CouponPresenter

class VisitChargeDialogClickListener(
    private val activity: TaskSummaryDetailsActivity,
    private val editText: EditText,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val value = editText.text.toString().trim()
        // Input that is only whitespace counts as empty.
        if (value.isNotEmpty()) {
            // Non-integer input such as "12.5" or values outside Int range keep the dialog open and
            // show a toast.
            val fee: Int = value.toIntOrNull() ?: run {
                activity.showLongToastActivity("Visit Charge must be a whole number")
                return
            }
            // The charge is stored before the labels are recomputed, because each total reads it
            // back from the activity.
            activity.homeCollectionCharges = fee
            // A free home-collection coupon drops the visit charge from the totals
            activity.findViewById<TextView>(R.id.tvNetPayableTotalAmount).text = String.format("%s %.0f",
                activity.getString(R.string.rupee_sym),
                activity.amountAfterDiscount - activity.totalDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0f else activity.homeCollectionCharges.toFloat())
            // Order total and payment use the same sum without subtracting totalDiscount, e.g.
            // 1000 + 150 shows 1150.
            activity.findViewById<TextView>(R.id.tvTaskSummaryTotalOrderPrice).text = String.format("%s %.0f",
                activity.getString(R.string.rupee_sym),
                activity.amountAfterDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc != true) activity.homeCollectionCharges.toFloat() else 0f)
            activity.findViewById<TextView>(R.id.tvTaskSummaryPymt).text = String.format("%s %.0f",
                activity.getString(R.string.rupee_sym),
                activity.amountAfterDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc != true) activity.homeCollectionCharges.toFloat() else 0f)
            // This label always shows the entered charge with ".00" appended, even when a coupon
            // leaves it out of the totals.
            activity.findViewById<TextView>(R.id.visitingChargesTv).text = (activity.getString(R.string.rupee_sym) + " " + activity.homeCollectionCharges + ".00")
            // The dialog closes only on this valid path.
            dialog.dismiss()
        } else {
            activity.showLongToastActivity("Visit Charge Can't be empty")
        }
    }
}
