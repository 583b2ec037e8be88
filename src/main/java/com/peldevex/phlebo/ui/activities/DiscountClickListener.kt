/*
 * Handles clicks for four pick-up screen buttons, chosen by kind: 0 and 1 call static helpers on
 * PickUpDetailsActivity, 2 opens the other-discount dialog and 3 opens the coupon dialog. Both
 * dialog paths do nothing while discounts are disabled. Each refusal shows a message, and a
 * dialog's result goes to a submitter or handler built around the same activity.
 */
package com.peldevex.phlebo.ui.activities

import android.net.ConnectivityManager
import android.view.View
import com.peldevex.phlebo.R
import app.coupon.CouponPresenter
import app.prefs.PreferenceStore
import app.ui.fragments.ApplyCouponFragment
import app.ui.fragments.OtherDiscountFragment
import app.ui.listeners.CouponCodeHandler
import app.ui.listeners.BaseActivity as DiscountSession
import app.ui.listeners.OtherDiscountSubmitter

class DiscountClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind must be 0 to 3 with a PickUpDetailsActivity target; any other kind throws.
        when (kind) {
            0 -> {
                PickUpDetailsActivity.fetchIfConnected(target as PickUpDetailsActivity)
            }
            1 -> {
                PickUpDetailsActivity.submitOtherDiscount(target as PickUpDetailsActivity)
            }
            2 -> onOtherDiscountClick(target as PickUpDetailsActivity)
            3 -> onCouponClick(target as PickUpDetailsActivity)
            else -> throw NullPointerException()
        }
    }

    private fun onOtherDiscountClick(activity: PickUpDetailsActivity) {
        if (!activity.discountEnabled) {
            return
        }
        // Reuses the shared PreferenceStore, or creates one and publishes it so later reads share
        // it.
        var preferences = PreferenceStore.instance
        if (preferences == null) {
            preferences = PreferenceStore(null)
        }
        PreferenceStore.instance = preferences
        val dataAreaCode = preferences.getString("dataAreaCode")
        val patientType = activity.taskItem?.patientType
        // Patient type 0 always qualifies; type 1 only outside the live data area and when not offline
        if (!(patientType == 0 ||
                    (activity.taskItem?.patientType == 1 && dataAreaCode != "live" &&
                            activity.patientItem?.offline == false))
        ) {
            activity.showMessage(activity.getString(R.string.patient_cannot_avail_discount))
            return
        }
        val testItems = activity.testAdapter.testItems
        // The check is refused when no item has isPackage equal to false, which includes an empty
        // list; a null list skips it.
        if (testItems != null && testItems.none { it.isPackage == false }) {
            activity.showMessage("Add at-least one test to avail this discount")
            return
        }
        // An existing coupon discount blocks this one unless that coupon is free-HCC; for example,
        // a 50 coupon discount from a plain coupon shows the one-at-a-time message.
        if (activity.couponDiscountAmount != 0f && CouponPresenter.appliedCoupon?.isFreeHcc != true) {
            activity.showMessage(activity.getString(R.string.only_discount_at_a_time))
            return
        }
        val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Without a connection, with a pending other-discount request, or with null configs, the
        // click silently does nothing.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected && DiscountSession.otherDiscountRequest == null) {
            val configs = activity.otherDiscountConfigs
            if (configs != null) {
                val fragment = OtherDiscountFragment(configs, activity.selectedOtherDiscount)
                fragment.onGroupSelected = OtherDiscountSubmitter(activity)
                fragment.show(activity.supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
            }
        }
    }

    private fun onCouponClick(activity: PickUpDetailsActivity) {
        if (!activity.discountEnabled) {
            return
        }
        // The patient must be explicitly online; a null patient or offline true shows the refusal,
        // and an already applied coupon suppresses the dialog.
        if (activity.patientItem?.offline == false) {
            if (activity.appliedCoupon == null) {
                val fragment = ApplyCouponFragment()
                fragment.onCouponApplied = CouponCodeHandler(activity)
                fragment.show(activity.supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
            }
        } else {
            activity.showMessage("Coupon is not applicable for this Patient")
        }
    }
}
