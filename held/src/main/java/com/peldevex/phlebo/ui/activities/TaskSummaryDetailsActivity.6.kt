package com.peldevex.phlebo.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import app.ui.listeners.BaseActivity
import app.adapters.OrderDetailAdapter2
import app.phlebo.core.ui.discount.OtherDiscountDialog
import app.ui.fragments.CreateTaskFragment
import app.ui.fragments.DoctorSearchFragment
import app.prefs.ImageSelectionHelper
import app.prefs.PreferenceStore
import app.prefs.DateHelper.formatSlotTime
import app.coupon.CouponPresenter
import app.coupon.PatientDiscountHelper
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.update.UpdateData
import com.peldevex.phlebo.service.CountDownTimerService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// Part 6 of 8 of TaskSummaryDetailsActivity: the order-update and doctor-search dialogs, the error
// handling, and the handling of activity results for image, slot, slot-expiry, doctor and
// maternal-test selection. It uses these members declared in other parts:
// fun resetDiscount()
// fun updatePaymentViews()
// fun findViewCached(id: Int): View
class TaskSummaryDetailsActivity : BaseActivity(),
    View.OnClickListener {

    private var orderId: String? = null
    private var childOrder: Boolean = false
    private var taskId = 1
    private var customVisitCharge = -1f
    private var couponAmount = 0.0f
    private var totalDiscount: Float = 0.0f
    private var discountAmount: Float = 0.0f
    private var amountAfterDiscount = 0.0f
    private var discountType: Int = 0
    private var sampleLyt: TextInputLayout? = null
    private val selectedTestsHolder = OrderDetailAdapter2()
    private var nextAction = -1
    private var slotExpiryMillis = 0L
    private lateinit var discountHelper: PatientDiscountHelper
    private var homeCollectionCharges = 0
    private var slotChargeTotal = 0
    private var isRescheduled = false
    private var patient: PatientItem? = null
    private var testInfoList = ArrayList<TestInfoItem>()
    private val summaryModelFactory by lazy {
        SummaryModelFactory
    }
    private val doctorLiveData = MutableLiveData<DoctorItem>()
    private var couponCode: String? = null
    private var hcFactorCharge = 1
    private var createTaskEnabled = false
    private var menuItem: MenuItem? = null
    private var activityResultHandler: ImageSelectionHelper? = null
    private var maternalTestDetails: MaternalTestDetails? = null

    fun showOrderUpdateDialog(
        responseObject: UpdateData?,
        patientPhoneNumber: String,
        orderId: String,
    ) {
        val orderDialog = CreateTaskFragment()
        orderDialog.hideSamples = isRescheduled
        // A null responseObject leaves orderUpdateData untouched, and the bundle then carries a
        // null order.
        if (responseObject != null) orderDialog.orderUpdateData = responseObject
        orderDialog.fallbackTaskId = orderId
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_ORDER", responseObject)
        bundle.putParcelableArrayList("testInfoList", testInfoList)
        orderDialog.arguments = bundle
        // The dialog cannot be dismissed by back or by an outside tap.
        orderDialog.isCancelable = false
        orderDialog.show(supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
    }


    fun showDoctorSearchDialog(searchString: String?, doctorsList: ArrayList<DoctorItem>?) {
        // A null or empty list shows no dialog at all.
        if (!doctorsList.isNullOrEmpty()) {
            val searchFragment = DoctorSearchFragment(searchString, doctorsList)
            searchFragment.doctorSelectedCallback = DoctorSelectedHandler(searchFragment, this)
            searchFragment.show(supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
        }

    }

    override fun onError(errorResponse: ErrorResponse) {
        // onSetup runs for every error code before the code-specific handling.
        onSetup()
        when (errorResponse.requestCode) {
            // Discount is recalculated to zero against the current tests, and the method returns
            // early.
            4002 -> {
                discountHelper.testInfoItemList = testInfoList
                discountHelper.applyDiscount(0.0f, null)
                return
            }
            4003 -> {
                Toast.makeText(this, errorResponse.message, Toast.LENGTH_SHORT).show()
                // The pending other-discount request is cleared so it is not resent.
                OtherDiscountDialog.otherDiscountRequest = null
            }

            5003 -> {
                // Only a 400 status shows the server's message; any other status shows the generic
                // coupon message.
                val message = if ((errorResponse.status == 400)) {
                    errorResponse.message
                } else {
                    getString(R.string.coupon_cannot_appply)
                }
                LplLocationService.Utils.showShortToastActivity(this, message)
                couponCode = null
                CouponPresenter.appliedCoupon = null
                resetDiscount()
            }
            5004 -> resetDiscount()
            else -> Toast.makeText(this, errorResponse.message, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       // Request code 0 is forwarded whatever the result code is; request code 1 is forwarded only
       // on RESULT_OK.
       when {
            (resultCode == RESULT_OK && requestCode == 1) || requestCode == 0 -> {
                activityResultHandler?.onActivityResult(requestCode, resultCode, data)
            }
            (resultCode == RESULT_OK && requestCode == 2001) -> {
                slotInfo = data?.extras?.getParcelable("slotInfo") as SlotInfo?
                homeCollectionCharges = slotInfo?.slotCharge?.toInt() ?: 0
                // A customVisitCharge of -1 means no custom charge was set; any value of 0 or more
                // replaces the slot charge. The multiplication by hcFactorCharge is applied after
                // the override, so a custom charge of 80 with a factor of 2 becomes 160. toInt
                // truncates, so a slot charge of 150.7 counts as 150.
                if (customVisitCharge >= 0)
                    homeCollectionCharges = customVisitCharge.toInt()
                homeCollectionCharges *= hcFactorCharge
                slotInfo?.run {
                    val fromTime = fromTime?.formatSlotTime()
                    val toTime = toTime?.formatSlotTime()
                    (findViewCached(R.id.tvTaskSummarySlotValue) as TextView).text =
                        getString(R.string.slot_time, fromTime, toTime)
                    (findViewCached(R.id.visitingChargesTv) as TextView).text =
                        if (CouponPresenter.appliedCoupon?.isFreeHcc == true) {
                            String.format("%s %d", getString(R.string.rupee_sym), 0)
                        } else String.format("%s %d", getString(R.string.rupee_sym), homeCollectionCharges)
                }

                val applicationContext = applicationContext
                // A running countdown is stopped first so that the service started next counts
                // down afresh for the newly chosen slot.
                if (CountDownTimerService.isTimerRunning)
                    CountDownTimerService.stopCountDownService(applicationContext)
                applicationContext.startService(
                    Intent(
                        applicationContext,
                        CountDownTimerService::class.java
                    )
                )
                // slotChargeTotal is always twice the base slot charge. For a slot charge of 100
                // with hcFactorCharge 1, homeCollectionCharges is 100 and the total is 200. With a
                // factor of 2, homeCollectionCharges is already 200, so it is used as is.
                slotChargeTotal = if (hcFactorCharge < 2) homeCollectionCharges * 2
                else homeCollectionCharges
                if (homeCollectionCharges > 0) {
                    (findViewCached(R.id.ivEditVisitCharge) as ImageView).visibility = View.VISIBLE
                } else (findViewCached(R.id.ivEditVisitCharge) as ImageView).visibility = View.GONE

                // With a free-visit coupon, the coupon amount shown equals the whole visit charge,
                // so the two cancel out.
                if (CouponPresenter.appliedCoupon?.isFreeHcc == true) {
                    couponAmount = (homeCollectionCharges).toFloat()
                    (findViewCached(R.id.couponAmountTv) as TextView).text =
                        String.format("%s %.0f", getString(R.string.rupee_sym), couponAmount)
                }
                (findViewCached(R.id.tvNetPayableTotalAmount) as TextView).text =
                    String.format(
                        "%s %.0f",
                        getString(R.string.rupee_sym),
                        (amountAfterDiscount - totalDiscount) + if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0.0f else homeCollectionCharges.toFloat()
                    )
                (findViewCached(R.id.tvTaskSummaryPymt) as TextView).text =
                    String.format(
                        "%s %.0f",
                        getString(R.string.rupee_sym),
                        amountAfterDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0.0f else homeCollectionCharges.toFloat()
                    )
                updatePaymentViews()

                nextAction = 611
                updateUI()
                (findViewCached(R.id.parentLyt) as NestedScrollView).scrollTo(0,0)
            }
            (resultCode == RESULT_OK && requestCode == 1212) -> {
                if (data != null && data.extras?.containsKey("doctorInfo") == true) {
                    doctorLiveData.value = data.extras?.getParcelable("doctorInfo")
                    val speciality = data.extras?.getString("speciality")
                }
            }
            (resultCode == RESULT_CANCELED && requestCode == 617) -> {

                // If no shared PreferenceStore exists yet, one is created and published so later
                // reads reuse it.
                var preferenceStore = PreferenceStore.instance
                if (preferenceStore == null) preferenceStore = PreferenceStore(null)
                PreferenceStore.instance = preferenceStore
                val slotBlockTime = preferenceStore.getValue("SlotExpiryTime")
                val slotBlockTimeText = "task slotBlockTime ::::::::::: $slotBlockTime"
                // An empty stored value means no slot is blocked, so there is nothing to expire.
                if (slotBlockTime.isNotEmpty()) {
                    val currentCalendar = Calendar.getInstance()
                    val calendarText = "slotCalendar ::::::::::: $currentCalendar"
                    val format =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    // The stored expiry is read as a UTC timestamp. A positive difference means
                    // the expiry already lies in the past. A null parse result counts as time 0,
                    // so it is also treated as expired.
                    val msDiff =
                        (currentCalendar.timeInMillis - (format.parse(slotBlockTime)?.time ?: 0L))
                    // On expiry the chosen slot is dropped and the screen returns to slot
                    // selection: nextAction is reset, the expiry banner is hidden and the button
                    // asks for a slot again.
                    if (msDiff > 0) {
                        nextAction = -1
                        slotInfo = null
                        (findViewCached(R.id.slotExpiryLyt) as LinearLayout).visibility = View.GONE
                        (findViewCached(R.id.btnTaskSummaryCreateTask) as AppCompatButton).text =
                            getString(R.string.select_slot)
                        menuItem?.isVisible = true
                    }
                }
            }
           (resultCode == RESULT_OK && requestCode == 619) -> {
               maternalTestDetails = data?.extras?.getParcelable("extraMaternalDetails")

           }
        }
    }

    override fun onBackPressed() {
        // A result is set only when tests are selected; otherwise the caller receives the default
        // result.
        if (!selectedTestsHolder.testItems.isNullOrEmpty()) {
            val selectedList = selectedTestsHolder.testItems as ArrayList<TestInfoItem>
            val resultIntent = Intent().apply {
                val bundle = Bundle()
                bundle.putParcelable("patientDetails", patient)
                bundle.putParcelableArrayList("selectedTestList", selectedList)
                bundle.putInt("patientid", discountType)
                bundle.putInt("From", 12)
                putExtras(bundle)
            }
            setResult(RESULT_OK, resultIntent)

        }
        super.onBackPressed()
    }

    companion object {

        /**
         * slotInfo lives in the companion object, so it is shared by all instances and outlives a
         * single activity instance.
         */
        var slotInfo: SlotInfo? = null
    }
}
