/*
 * Reads the visit charge typed in a dialog and stores it on the activity as a float. It writes the
 * charge to both the net payable and visiting charges labels, then closes the dialog.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast as showLongToastActivity
import com.peldevex.phlebo.ui.activities.RSRActivity

class VisitChargeClickListener(
    val activity: RSRActivity,
    val editText: EditText,
    val dialog: AlertDialog
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val visitCharge = editText.text.toString().trim()
        // Blank or non-whole-number input keeps the dialog open and shows an alert instead.
        val charge = visitCharge.toIntOrNull()
        // Negative whole numbers parse, so "-20" is accepted as a charge of -20.
        if (charge != null) {
            activity.visitingCharge = charge.toFloat()
            val netPayableTv = activity.findViewById<TextView>(R.id.netPayableAmountTv)
            // `%.0f` drops the fraction, so 150 shows as the rupee symbol followed by "150". The
            // net payable label is set to the visit charge alone.
            netPayableTv.text = String.format("%s %.0f", activity.getString(R.string.rupee_sym), activity.visitingCharge)

            val visitingChargesTv = activity.findViewById<TextView>(R.id.visitingChargesTv)
            visitingChargesTv.text = String.format("%s %.0f", activity.getString(R.string.rupee_sym), activity.visitingCharge)

            // The dialog is dismissed only after a valid charge has been stored and shown.
            dialog.dismiss()
        } else {
            activity.showLongToastActivity(
                activity.getString(R.string.visit_charge_alert)
            )
        }
    }
}
