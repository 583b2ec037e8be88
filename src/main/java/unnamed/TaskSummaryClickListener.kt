/*
 * Handles clicks on the task summary screen, choosing the action from the kind fixed at
 * construction and casting the owner to TaskSummaryDetailsActivity. The kinds do the following:
 * toggle and rotate a summary arrow; open a discount dialog after a chain of eligibility checks;
 * open a coupon dialog for patients who are not offline; clear a coupon or reset discounts while
 * online; or show the visiting-charge dialog. Failed checks end in a toast or in no action.
 * Dialogs go through the activity's support fragment manager.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageButton
import app.coupon.CouponPresenter
import app.prefs.PreferenceStore
import app.ui.fragments.ApplyCouponFragment
import app.ui.fragments.OtherDiscountFragment
import app.ui.listeners.BaseActivity
import app.ui.listeners.CouponCodeCallback
import app.ui.listeners.DiscountApplyLambda
import app.ui.listeners.SlotAnimatorListener
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity

class TaskSummaryClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = owner as TaskSummaryDetailsActivity
                // The clicked view's selected state drives both the toggle and the rotation
                // target, so v must be non-null here.
                val view = v!!
                // Flipping isSelected first means the rotation reads the new state. A newly
                // selected view turns the ImageButton to 0 degrees, and a deselected one turns it
                // back to 180, over 400 ms.
                view.isSelected = !view.isSelected
                activity.findViewById<ImageButton>(R.id.taskSummaryIv).animate()
                    .rotation(if (view.isSelected) 0.0f else 180.0f).setDuration(400)
                    .setListener(SlotAnimatorListener(activity, view)).start()
            }
            1 -> {
                // Lazily create the shared preference store
                var prefs = PreferenceStore.instance
                if (prefs == null) {
                    prefs = PreferenceStore(null)
                }
                // The instance is written back on every click; when one already existed, the same
                // object is reassigned.
                PreferenceStore.instance = prefs
                val dataAreaCode = prefs.getString("dataAreaCode")
                val type = (owner as TaskSummaryDetailsActivity).discountType
                val patient = (owner as TaskSummaryDetailsActivity).patient
                // Type 1 qualifies only outside the "live" data area and for a patient known to be
                // not offline. A null patient makes the comparison false. For example, type 1 with
                // dataAreaCode "live" gets the patient toast, while type 0 skips these checks.
                val isTypeOne = type == 1 && dataAreaCode != "live" && patient?.offline == false
                if (type == 0 || isTypeOne) {
                    // At least one entry whose isPackage is exactly false is required. An empty
                    // list fails this check.
                    val hasAtleastOneMandateTest = (owner as TaskSummaryDetailsActivity).testInfoList.any {
                        it.isPackage == false
                    }
                    if (hasAtleastOneMandateTest) {
                        // The dialog is allowed only when couponAmount is exactly 0, or the
                        // applied coupon has isFreeHcc true. For example, an amount of 50 with a
                        // coupon that is not free HCC shows the cannot-avail toast.
                        if ((owner as TaskSummaryDetailsActivity).couponAmount == 0.0f ||
                            CouponPresenter.appliedCoupon?.isFreeHcc == true) {
                            val networkInfo = ((owner as TaskSummaryDetailsActivity)
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                            // Offline, this branch ends without a toast, unlike kinds 3 and 4.
                            if (networkInfo != null && networkInfo.isConnected) {
                                val activity = owner as TaskSummaryDetailsActivity
                                // With an other-discount request already pending, the click is ignored, so
                                // only one other discount applies at a time.
                                if (BaseActivity.otherDiscountRequest == null) {
                                    val configs = activity.discountTypeList
                                    // A null discountTypeList also leaves the click with no
                                    // visible effect.
                                    if (configs != null) {
                                        // Open the discount dialog with the configured discounts
                                        OtherDiscountFragment(configs, activity.selectedOption)
                                            .apply {
                                                // DiscountApplyLambda gets the same configs list the
                                                // dialog displays, along with the activity.
                                                onGroupSelected = DiscountApplyLambda(configs, activity)
                                            }
                                            .show(
                                                activity.supportFragmentManager,
                                                TaskSummaryDetailsActivity::class.java.simpleName
                                            )
                                    }
                                }
                            }
                        } else {
                            (owner as TaskSummaryDetailsActivity)
                                .showToast(owner.getString(R.string.cannot_avail_discount))
                        }
                    } else {
                        (owner as TaskSummaryDetailsActivity)
                            .showToast("Add at-least one test to avail this discount")
                    }
                } else {
                    (owner as TaskSummaryDetailsActivity)
                        .showToast(owner.getString(R.string.patient_cannot_avail_discount))
                }
            }
            2 -> {
                val patient = (owner as TaskSummaryDetailsActivity).patient
                // A null patient fails this test just like an offline one and gets the toast.
                if (patient?.offline == false) {
                    ApplyCouponFragment()
                        .apply {
                            // The callback wraps the same activity whose fragment manager shows
                            // the dialog.
                            onCouponApplied = CouponCodeCallback(owner)
                        }
                        .show(owner.supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
                } else {
                    (owner as TaskSummaryDetailsActivity)
                        .showToast("Coupon is not applicable for this Patient")
                }

            }
            3 -> {
                val activity = owner as TaskSummaryDetailsActivity
                val networkInfo = (activity.baseContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager).activeNetworkInfo
                // Without a connection nothing is cleared and only the toast appears.
                if (networkInfo != null && networkInfo.isConnected) {
                    // Clear coupon
                    activity.onReady()
                    // onReady runs before the cancel. If couponCalculator is null, only onReady
                    // takes effect.
                    activity.couponCalculator?.cancelCoupon()
                } else {
                    activity.showToast(activity.getString(R.string.alert_internet_not_available))
                }
            }
            4 -> {
                val activity = owner as TaskSummaryDetailsActivity
                val networkInfo = (activity.baseContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager).activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    // This uses the same order as kind 3: onReady first, then discountHelper
                    // resets the discounts.
                    activity.onReady()
                    activity.discountHelper.resetDiscounts()
                } else {
                    activity.showToast(activity.getString(R.string.alert_internet_not_available))
                }
            }
            5 -> {
                val activity = owner as TaskSummaryDetailsActivity
                // Kinds 5 and 6 both pass the activity to the static helper that shows the
                // visiting-charge dialog.
                TaskSummaryDetailsActivity.showVisitingChargeDialog(activity)
            }
            6 -> {
                val activity = owner as TaskSummaryDetailsActivity
                TaskSummaryDetailsActivity.showVisitingChargeDialog(activity)
            }
            else -> throw NullPointerException()
        }
    }
}
