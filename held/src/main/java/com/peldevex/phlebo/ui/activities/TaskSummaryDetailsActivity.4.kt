package com.peldevex.phlebo.ui.activities

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import app.ui.listeners.BaseActivity
import app.prefs.PreferenceStore
import app.coupon.CouponPresenter
import app.coupon.PatientDiscountHelper
import app.adapters.OrderDetailAdapter2
import app.ui.otherparams.OtherParamsAdapter
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.doctor.DoctorInfo
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.patient.PatientItem

class TaskSummaryDetailsActivity : BaseActivity(), View.OnClickListener {


    private var createTaskEnabled = false
    private var testInfoList: ArrayList<TestInfoItem> = ArrayList()
    private val summaryModel: SummaryFormModel by lazy {
        SummaryFormModel()
    }
    private val doctorLiveData: MutableLiveData<DoctorItem?> = MutableLiveData()
    private val selectedTestsHolder = OrderDetailAdapter2()
    private var homeCollectionCharges: Int = 0
    private var saveMode = 1
    private var customVisitCharge: Float = -1.0f
    private var couponCode: String? = null
    private var amountAfterDiscount: Float = 0.toFloat()
    private var childOrder = false
    private var extraCharge: Float = 0.toFloat()
    private var couponAmount: Float = 0.toFloat()
    private var discountAmount: Float = 0.toFloat()
    private var discountType: Int = 0
    private var totalDiscount: Float = 0.toFloat()
    private var patient: PatientItem? = null
    private var orderDetails: OtherParamsAdapter? = null
    private var discountHelper: PatientDiscountHelper? = null
    private var screenMode: Int = 0

    /**
     * Without a selected doctor, a placeholder "self" doctor is sent, using the stored city name.
     */
    private fun buildDoctorInfo(): DoctorInfo {
        return if (doctorLiveData.value != null) {
            DoctorInfo().apply {
                id = doctorLiveData.value?.id
                name = doctorLiveData.value?.name
                hospitalName = doctorLiveData.value?.hospitalName
                phoneNumber = doctorLiveData.value?.phoneNumber
                state = doctorLiveData.value?.state
                city = doctorLiveData.value?.city
                address = doctorLiveData.value?.address
                specialty = doctorLiveData.value?.speciality
                locality = doctorLiveData.value?.locality
                pincode = doctorLiveData.value?.pincode
                regNo = doctorLiveData.value?.regNo
                doctorId = doctorLiveData.value?.doctorId

            }
        } else {
            // Reuses the shared PreferenceStore, creating and caching one if none exists yet.
            val preferenceStore2 =
                PreferenceStore.instance ?: PreferenceStore(null).also { PreferenceStore.instance = it };
            DoctorInfo().apply {
                city = preferenceStore2.getString("cityName")
                name = "self"
                phoneNumber = "1234567890"
            }
        }

    }

    /**
     * Only the first parameter with testDateMandatory == 1 is checked for an LMP date. After that,
     * either self-selection or a chosen doctor is enough.
     */
    private fun validateInputs(): Boolean {

        // LMP validation
        val parametersList = orderDetails?.parametersItems
        if (parametersList != null) {

            val lmpMandatoryItem =
                parametersList.find { it.testDateMandatory == 1 }

            if (lmpMandatoryItem != null) {

                val lmpDate = lmpMandatoryItem.lmpDate

                if (lmpDate.isNullOrEmpty()) {

                    showToast(getString(R.string.lmp_date_mandatory))
                    return false
                }
            }
        }

        // DOCTOR validation
        val cbSelf = findViewById<RadioButton>(R.id.cbSelfSelection)

        if (cbSelf?.isChecked == true) {
            return true
        }

        if (doctorLiveData.value != null) {
            return true
        }

        showToast(getString(R.string.please_select_doctor))
        return false
    }

    private var citySearchLayout: TextInputLayout? = null


    private fun clearCoupon() {
        findViewById<TextView>(R.id.couponAmountTv).visibility = View.GONE
        findViewById<TextView>(R.id.couponTv).visibility = View.GONE
        findViewById<TextView>(R.id.tvPickUpDetailsSelectCoupon).text = getString(R.string.select_coupon)
        findViewById<TextView>(R.id.tvPickUpDetailsSelectCoupon).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_coupon,
            0,
            0,
            0
        )
        findViewById<ImageView>(R.id.removeCouponIcon).visibility = View.GONE
        // appliedCoupon is read here and only cleared at the end of this method, so this check
        // must stay ahead of that reset.
        if (CouponPresenter.appliedCoupon?.isFreeHcc != true) {
            // Adds the coupon amount, rounded down, back to the running total together with
            // discountAmount and extraCharge. For example, 49.6 adds back 49 and 0.6 is dropped.
            // This is skipped when the applied coupon is a free home-collection one.
            amountAfterDiscount += Math.floor(couponAmount.toDouble()).toFloat() + discountAmount + extraCharge
            testInfoList.forEach {
                it.couponItemDiscount = 0.toFloat().toString()
                it.orderDiscountPercentage = 0.toFloat().toString()
                val newDataArea = (PreferenceStore.instance ?: PreferenceStore(null).also { PreferenceStore.instance = it }).getString("dataAreaCode")
                // Net amount reverts to unit price for patient type 0. For type 1 it reverts only
                // when the "dataAreaCode" preference is not "live" and no discount or extra charge
                // is set.
                if (patient?.patientType == 0 || (patient?.patientType == 1 && newDataArea != "live" && discountAmount == 0.0f && extraCharge == 0.0f)) {
                    it.netAmount = it.unitPrice.toString()
                }
            }


        }

        findViewById<TextView>(R.id.tvTaskSummaryTotalOrderPrice).text =
            String.format("%s %.0f", getString(R.string.rupee_sym), amountAfterDiscount)


        // Net payable is the total minus totalDiscount plus home collection charges. For example,
        // 500 - 50 + 100 shows 550. %.0f rounds to whole rupees.
        findViewById<TextView>(R.id.tvNetPayableTotalAmount).text =
            String.format(
                "%s %.0f",
                getString(R.string.rupee_sym),
                amountAfterDiscount - totalDiscount + homeCollectionCharges
            )

        // Reset after being added back, so the next clear starts from zero coupon amount.
        couponAmount = 0.0f
        selectedTestsHolder.notifyDataSetChanged()
        couponCode = ""
        // Cleared last because the free home-collection check above, and the price lines in
        // updatePaymentViews, read this value.
        CouponPresenter.appliedCoupon = null
    }

    private fun updatePaymentViews() {
        // && binds tighter than ||, so this reads (slotInfo set and not a child order) or
        // screenMode 2 or (child order and saveMode 2).
        if (slotInfo != null && !childOrder || screenMode == 2 || (childOrder && saveMode == 2)) {
            createTaskEnabled = true
            findViewById<AppCompatButton>(R.id.btnTaskSummaryCreateTask).text =
                getString(R.string.make_payment)
        } else {
            createTaskEnabled = false
            findViewById<AppCompatButton>(R.id.btnTaskSummaryCreateTask).text =
                getString(R.string.create_task)
        }

        // Home collection charges are added unless the applied coupon is a free home-collection
        // one. With no coupon they are added.
        findViewById<TextView>(R.id.tvTaskSummaryTotalOrderPrice).text =
            String.format(
                "%s %.0f",
                getString(R.string.rupee_sym),
                amountAfterDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc != true) homeCollectionCharges else 0
            )

        findViewById<TextView>(R.id.tvTaskSummaryPymt).text =
            String.format(
                "%s%.0f - %s",
                getString(R.string.rupee_sym),
                amountAfterDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc != true) homeCollectionCharges else 0,
                getString(R.string.not_paid)
            )

    }



    companion object {

        /**
         * Held in the companion object, so it is shared by every instance and outlives this
         * activity.
         */
        var slotInfo: SlotInfo? = null
    }
}
