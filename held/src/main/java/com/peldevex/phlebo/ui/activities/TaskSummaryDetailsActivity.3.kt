package com.peldevex.phlebo.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.ui.listeners.BaseActivity
import app.adapters.OrderDetailAdapter2
import app.ui.fragments.CorporateSearchFragment2
import app.ui.listeners.CitySelectionHandler
import app.main.core.ui.listeners.Debug
import app.ui.listeners.BaseActivity.Companion.otherDiscountRequest
import app.prefs.PreferenceStore
import app.coupon.CouponPresenter
import app.coupon.PatientDiscountHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.models.SlotItemModel
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountResponse
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.doctor.DoctorResponse
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.patient.change.PatientChangeResponse
import com.peldevex.phlebo.network.response.slots.GetSlotResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.task.update.UpdateData
import com.peldevex.phlebo.network.response.task.update.UpdateTaskResponse
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

// This file holds part of the activity class. This part handles the results of
// network calls by request code and updates the slot, doctor, discount and
// coupon parts of the order summary screen.
// Members this part uses:
//   fun bindSummaryViews()
//   fun resetDiscount()
//   fun buildAttributesForParentOrder(): UpdateTaskAttributes
//   fun buildOrderDetails(): List<OrderDetail>
//   fun clearCoupon()
//   fun showOrderUpdateDialog(responseObject: UpdateData?, patientPhoneNumber: String, orderId: String)
//   fun showDoctorSearchDialog(searchString: String, doctorsList: ArrayList<DoctorItem>)
class TaskSummaryDetailsActivity : BaseActivity(), View.OnClickListener {

    var updateData: UpdateData? = null
    var patient: PatientItem? = null
    var wellnessData: WellnessData? = null
    lateinit var discountHelper: PatientDiscountHelper
    var discountTypeList: List<ConfigEntity>? = null
    var couponCalculator: CouponPresenter? = null
    var customVisitCharge: Float = -1f
    var hcFactorCharge: Int = 1
    var slotChargeTotal = 0
    var totalDiscount: Float = 0.0f
    var actualAmount: Float = 0.0f
    var amountAfterDiscount: Float = 0.0f
    var discountAmount: Float = 0.0f
    var createTaskEnabled = false
    var childOrder = false
    var orderId: String? = null
    var orderId2: String? = null
    var menuItem: MenuItem? = null
    var doctorResultCount = 0
    var selectedSlot: SlotItemModel? = null
    var testInfoList = ArrayList<TestInfoItem>()
    val summaryModel by lazy { SummaryModelFactory }
    var saveMode = 1
    var doctorItems = arrayListOf<DoctorItem>()
    var currentPage = 1
    val doctorLiveData = MutableLiveData<DoctorItem>()
    var homeCollectionCharges = 0
    var citySearchLayout: TextInputLayout? = null
    var slotListLiveData = MutableLiveData<ArrayList<SlotItemModel>>()
    var slotTimes: Array<String> = arrayOf(String())
    var nextAction: Int = -1
    var slotExpiryMillis: Long = 0L
    val selectedTestsHolder = OrderDetailAdapter2()

    companion object {
        var slotInfo: SlotInfo? = null
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {

            602 -> {
                onSetup()
                menuItem?.isVisible = false
                // slotInfo lives in the companion object, so clearing it affects every instance,
                // and it is cleared whatever the response status is.
                slotInfo = null
                val response = (responseObject as UpdateTaskResponse)
                if (response.status == 200) {
                    updateData = response.data
                    if (!createTaskEnabled) {
                        this.patient?.phoneNumber?.let { phoneNumber ->
                            orderId2?.let { showOrderUpdateDialog(response.data, phoneNumber, it) }
                        }
                    } else {
                        val slotBlockTime = PreferenceStore.getInstance().getString("SlotExpiryTime")
                        var blockedTime = 0L
                        if (slotBlockTime.isNotEmpty()) {
                            val c = Calendar.getInstance()
                            // The pattern quotes Z as a literal, so the string carries no zone of
                            // its own; without the UTC zone set on the next line, the expiry would
                            // be read in the device's zone.
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            val netDate = simpleDateFormat.parse(slotBlockTime)
                            // This is now minus the stored expiry, so it is positive once the
                            // expiry has passed. A null parse result counts as 0, which makes the
                            // value the current time and treats the slot as expired. An empty
                            // stored string skips parsing, leaves 0 and goes on to payment.
                            blockedTime = c.timeInMillis - (netDate?.time ?: 0L)
                        }
                        // A positive value means the blocked slot has already expired
                        if (blockedTime > 0) {
                            val proceedLabel = getString(R.string.proceed_label)
                            showConfirmDialog(
                                "Selected slot for this order is expired. Please proceed to select another slot",
                                proceedLabel,
                                "",
                                { which: Int ->
                                    if (which == 0) {
                                        // The stored expiry is cleared only when the first dialog
                                        // button is chosen.
                                        PreferenceStore.getInstance().putString("SlotExpiryTime", "")
                                        nextAction = -1
                                    }
                                },
                                false
                            )
                        } else {
                            val orderData = TaskItem()
                            val i = Bundle()
                            i.putString("orderId", intent.getStringExtra("orderId"))
                            val updateTaskAttributes = buildAttributesForParentOrder()

                            i.putParcelable("updateTaskAttribute", updateTaskAttributes)
                            val data = response.data
                            if (data != null) {
                                // These fields are filled only when the response has data.
                                // Otherwise an empty TaskItem is passed to the payment screen.
                                orderData.id = orderId2
                                val patientDetails = PatientItem(phoneNumber = this.patient?.phoneNumber, id = data.patientId)
                                orderData.patientDetails = listOf(patientDetails)
                                // A missing id becomes a one-item list holding an empty string,
                                // not an empty list.
                                orderData.orderId = listOf(data.id ?: "")
                                orderData.pickupId = data.id
                                orderData.couponInfo = data.couponInfo
                                orderData.discountInfo = data.discountInfo
                                orderData.amountAfterDisc = amountAfterDiscount
                                orderData.actualAmount = actualAmount
                                orderData.status = data.status
                                orderData.paymentStatus = data.paymentStatus
                                orderData.homeCollectionCharges = homeCollectionCharges.toFloat()
                                orderData.orderDetails = buildOrderDetails()
                            }
                            i.putParcelable("EXTRA_ORDER", orderData)
                            i.putParcelable("patientDetails", patient)
                            i.putInt("screenMode", saveMode)
                            // Both keys carry the same saveMode value.
                            i.putInt("From", saveMode)
                            i.putBoolean("isChildOrder", childOrder)
                            // Read again only for the log line below; navigation does not use it.
                            val slotBlockTime = PreferenceStore.getInstance().getString("SlotExpiryTime")
                            Debug("task before slotBlockTime ::::::::::: $slotBlockTime")
                            navigateTo(PaymentMethodActivity::class.java, i, requestCode = 617)
                        }
                    }
                    // Cleared only on status 200, after either the update dialog, the expiry
                    // prompt or navigation to payment.
                    otherDiscountRequest = null
                    CouponPresenter.appliedCoupon = null
                }
            }

            603 -> {
                onSetup()
                discountTypeList = responseObject as List<ConfigEntity>
                Debug("discountTypeList ::::::::::: $discountTypeList")
            }

            616 -> {
                onSetup()
                // The slot expiry and the shared slotInfo are both cleared before the screen
                // closes.
                PreferenceStore.getInstance().putString("SlotExpiryTime", "")
                slotInfo = null
                finishScreen()
            }

            618 -> {
                val response = responseObject as DoctorResponse
                if (response.status == 200) {
                    val data = response.data
                    if (data != null) {
                        if (data.result?.isNotEmpty() == true) {
                            val count = data.count
                            // The counter restarts only when the server reports a positive total,
                            // and it then equals this page's size. doctorItems is never cleared
                            // here, so the dialog shows every page received so far.
                            if (count != null && count > 0) {
                                doctorResultCount = 0
                            }
                            doctorResultCount += data.result.size
                            doctorItems.addAll(data.result)
                        }
                        // Unlike the other branches, onSetup runs here only when the status is 200
                        // and data is present.
                        onSetup()
                        if (doctorItems.size > 0) {
                            val searchString = findViewById<TextInputEditText>(R.id.edtDoctorSearchName)?.text
                            showDoctorSearchDialog(searchString.toString().trim(), doctorItems)
                        } else {
                            val msg = getString(R.string.doctor_not_found_msg)
                            showToast(msg)
                        }
                    }
                }
            }

            614 -> {
                onSetup()
                val list = responseObject as List<Any?>
                if (list.isNotEmpty()) {
                    val fragment = CorporateSearchFragment2<Any?>()
                    // The first item is preselected. An empty list shows no picker.
                    fragment.selectedItem = list[0]
                    fragment.items = list
                    fragment.listener = CitySelectionHandler(fragment, this, list)
                    fragment.show(supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
                }
            }

            4001, 4002, 4005 -> {
                onSetup()
                // These codes are handed straight to the discount helper, which handles the
                // response.
                discountHelper.onResponse(responseObject, apiRequestCode)
            }

            4003 -> {
                onSetup()
                Toast.makeText(this@TaskSummaryDetailsActivity, getString(R.string.discount_applied), Toast.LENGTH_SHORT).show()
                val type = otherDiscountRequest?.attributes?.discountInfo?.discountPercent
                findViewById<TextView>(R.id.tvTaskSummarySelectDiscount).text = "%s Applied".format(type?.toUpperCase())
                findViewById<TextView>(R.id.tvTaskSummarySelectDiscount).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_promo_code,
                    0,
                    0,
                    0
                )
                findViewById<ImageView>(R.id.removeDiscountIcon).visibility = View.VISIBLE
                // Kept so that removing the discount can add it back to amountAfterDiscount; a
                // missing amount is stored as 0.
                discountAmount = (responseObject as OtherDiscountResponse).data?.discountAmount?.toFloat() ?: 0.0f
                discountHelper.onResponse(responseObject, apiRequestCode)
            }

            612 -> {
                onSetup()
                val dataList = arrayListOf<SlotItemModel>()
                val data = (responseObject as GetSlotResponse).data
                if (data != null && data.result != null) {
                    for (slotData in data.result) {
                        if (slotData.slots != null) {
                            for (slot in slotData.slots) {
                                dataList.add(
                                    SlotItemModel(slot.startTime, slot.endTime, slot.slotTime, slotData.type, slotData.price
                                        ?: "", slot.count
                                        ?: 0)
                                )
                            }
                        }
                    }
                }
                // The full list is posted before matching, so observers get it even when no slot
                // matches. In that case the earlier charges stay unchanged.
                slotListLiveData.value = dataList
                if (dataList.size > 0) {
                    for (item in dataList) {
                        // Expects slotTimes to hold the chosen start time at index 0 and end time
                        // at index 1. The loop does not stop at a match, so if several slots
                        // match, the last one sets the charges.
                        if (slotTimes[0] == item.slotFromTime && slotTimes[1] == item.slotToTime) {
                            selectedSlot = item
                            // The price string is parsed and rounded, so "150.6" gives 151. A null
                            // price, or the empty string the slot list stores in its place, gives
                            // 0 here.
                            val sc = item.slotPrice?.toFloat()?.roundToInt() ?: 0
                            homeCollectionCharges = sc * hcFactorCharge
                            // The default of -1 means no custom charge; any value of 0 or more
                            // replaces the slot price and is truncated to a whole number.
                            if (customVisitCharge >= 0) {
                                homeCollectionCharges = customVisitCharge.toInt() * hcFactorCharge
                            }
                            // A single visit is charged twice
                            slotChargeTotal = homeCollectionCharges * if (hcFactorCharge < 2) 2 else 1
                            if (slotChargeTotal > 0)
                                findViewById<ImageView>(R.id.ivEditVisitCharge).visibility = View.VISIBLE
                            else
                                findViewById<ImageView>(R.id.ivEditVisitCharge).visibility = View.GONE
                            findViewById<TextView>(R.id.visitingChargesTv).text = "%s %d".format(getString(R.string.rupee_sym), homeCollectionCharges)
                            Debug("slot charges ::::::::: $homeCollectionCharges")
                        }
                    }
                }
                bindSummaryViews()
            }

            620 -> {
                onSetup()

                val response = (responseObject as PatientChangeResponse).data
                response?.let {
                    patient?.patientType = it.patientType
                }
            }

            601 -> {
                onSetup()
                val entity = responseObject as ConfigEntity
                findViewById<TextView>(R.id.tvTaskSummaryPatientGender)?.text = entity.configLabel
            }

            613 -> {
                onSetup()
                val entity = responseObject as ConfigEntity
                findViewById<TextView>(R.id.tvTaskSummaryPatientType)?.text = entity.configLabel
            }

            5003 -> {
                onSetup()
                couponCalculator?.onCouponResponse(responseObject, apiRequestCode)
            }

            5004 -> {
                onSetup()
                // The discount is reset before the presenter handles the coupon response.
                resetDiscount()
                couponCalculator?.onCouponResponse(responseObject, apiRequestCode)
            }

            5005 -> {
                onSetup()
                // The coupon is cleared before the presenter sees the response.
                clearCoupon()
                couponCalculator?.onCouponResponse(responseObject, apiRequestCode)
            }

            4004 -> {
                onSetup()
                Toast.makeText(this@TaskSummaryDetailsActivity, getString(R.string.discount_removed), Toast.LENGTH_SHORT).show()
                otherDiscountRequest = null
                findViewById<TextView>(R.id.totalOtherDiscountTv).visibility = View.GONE
                findViewById<TextView>(R.id.totalOtherDiscountAmountTv).visibility = View.GONE
                findViewById<TextView>(R.id.tvTaskSummarySelectDiscount).text = getString(R.string.select_discount)
                findViewById<TextView>(R.id.tvTaskSummarySelectDiscount).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_promo_code,
                    0,
                    0,
                    0
                )
                findViewById<ImageView>(R.id.removeDiscountIcon).visibility = View.GONE
                // This adds back the amount saved in the apply-discount branch, so it must run
                // before discountAmount is zeroed below. With amountAfterDiscount 900,
                // discountAmount 100, totalDiscount 50 and homeCollectionCharges 150, the payable
                // shown is 1000 - 50 + 150 = 1100.
                amountAfterDiscount += discountAmount
                findViewById<TextView>(R.id.tvNetPayableTotalAmount).text = "%s %.0f".format(
                    getString(R.string.rupee_sym),
                    amountAfterDiscount - totalDiscount + homeCollectionCharges
                )
                discountAmount = 0.0f
                // Each test's net amount goes back to its unit price, and the helper is then given
                // the reset items.
                selectedTestsHolder.testItems?.forEach { it.netAmount = it.unitPrice }
                discountHelper.setTestItems(selectedTestsHolder.testItems)
            }

            else -> {
                onSetup()
            }
        }
    }

}
