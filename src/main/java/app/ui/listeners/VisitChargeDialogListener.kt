/*
 * Applies the visit charge typed into a dialog to the pickup screen. It stores the charge on the
 * activity, shows or hides the payable total labels, and asks the activity to update the net
 * payable. It then refreshes the visiting-charge label and closes the dialog; an empty entry keeps
 * the dialog open and shows a toast.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast as showLongToastActivity
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity

class VisitChargeDialogListener(private val activity: PickUpDetailsActivity, private val hcCharge: EditText, private val alertDialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val charge = hcCharge.text.toString().trim()
        if (charge.isNotEmpty()) {
            // The trimmed entry must parse as an integer; e.g. "150" is stored as 150.0, while
            // text such as "50.5" makes toInt throw.
            activity.homeCollectionCharges = charge.toInt().toFloat()
            val totalPrice = activity.payableAmount
            // A positive payableAmount shows the pickup total as amountAfterDisc plus the new
            // charge with no decimals, e.g. 480 + 50 shows the rupee sign and 530. Otherwise both
            // total labels are hidden.
            if (totalPrice > 0) {
                activity.findViewById<TextView>(R.id.payableTotalOrderPriceTv).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.pickUpPayableTotalOrderPriceTv).visibility = View.VISIBLE
                val hcTotalPriceText = "%s %.0f".format(activity.getString(R.string.rupee_sym),
                    activity.amountAfterDisc + activity.homeCollectionCharges)
                activity.findViewById<TextView>(R.id.pickUpPayableTotalOrderPriceTv).text = hcTotalPriceText
            } else {
                activity.findViewById<TextView>(R.id.payableTotalOrderPriceTv).visibility = View.GONE
                activity.findViewById<TextView>(R.id.pickUpPayableTotalOrderPriceTv).visibility = View.GONE
            }
            activity.updateNetPayable()

            // The charge label is refreshed only after updateNetPayable has run, and the dialog is
            // dismissed last.
            val visitingChargeText = "%s %.0f".format(activity.getString(R.string.rupee_sym), activity.homeCollectionCharges.toFloat())
            activity.findViewById<TextView>(R.id.visitingChargesTv).text = visitingChargeText
            alertDialog.dismiss()
        } else
            activity.showLongToastActivity("Visit Charge Can't be empty")
    }

}
