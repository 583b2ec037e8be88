/*
 * Shows a home-collection order before it is saved, works out its charges and discounts, and
 * submits it. onCreate reads the patient, tests and slot from intent extras, then either requests
 * today's slots (code 612) or binds the screen at once. bindSummaryViews fills the screen and
 * attaches PatientDiscountHelper and CouponPresenter; their callbacks rewrite the shared amount
 * fields and labels. processTaskUpdate reads nextAction and either sends updateTask with code 602
 * or stores the order in Room and queues an upload. onSuccess, onError and onActivityResult route
 * results by request code, while the SlotExpiryTime preference and the static slotInfo carry the
 * reserved slot between screens.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.MenuItem
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import app.phlebo.core.data.DataRepository
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.ui.fragments.SelectTaskTypeFragment
import app.prefs.ImageSelectionHelper
import app.combined.DoctorViewModel
import app.ui.listeners.CancelDialogListener
import app.ui.listeners.CreateTaskButtonUpdater
import app.ui.listeners.PlaceholderDialogClickListener
import app.ui.listeners.TaskSummaryNetworkHandler
import app.ui.listeners.VisitChargeDialogClickListener
import app.ui.listeners.VisitingChargeTextWatcher
import app.phlebo.core.utils.CommonUtils
import app.prefs.PreferenceStore
import app.coupon.CouponPresenter
import app.coupon.PatientDiscountHelper
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.UpdateTaskOfflineReq
import com.peldevex.phlebo.models.SlotItemModel
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskRequest
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.update.UpdateData
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.adapters.UploadDocumentsAdapter
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskAttributes
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import app.adapters.OrderTestsAdapter
import app.ui.fragments.LocationSearchFragment
import app.ui.listeners.CitySelectionHandler
import app.ui.listeners.BaseActivity.Companion.otherDiscountRequest
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountResponse
import com.peldevex.phlebo.network.response.doctor.DoctorResponse
import com.peldevex.phlebo.network.response.patient.change.PatientChangeResponse
import com.peldevex.phlebo.network.response.slots.GetSlotResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.task.update.UpdateTaskResponse
import kotlin.math.roundToInt
import app.ui.otherparams.OtherParamsAdapter
import com.peldevex.phlebo.network.request.doctor.DoctorInfo
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.prefs.DateHelper
import app.prefs.InputUtilsKt.joinNonBlank
import app.ui.listeners.DeleteAllTestsHandler
import app.ui.listeners.DoctorCityLoader
import app.ui.listeners.DoctorInfoObserver
import app.ui.listeners.ExpandToggleClickListener
import app.ui.listeners.OrderInfoPopup
import app.ui.listeners.BaseActivity.Companion as OtherDiscountHolder
import app.ui.listeners.StatusObserver
import app.ui.listeners.TaskCreateClickListener
import app.ui.listeners.VisitChargeUpdater
import kotlin.math.floor
import kotlinx.android.synthetic.main.activity_task_summary_details.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DoctorSearchClickListener
import unnamed.TaskSummaryClickListener
import android.content.Intent
import androidx.core.widget.NestedScrollView
import app.ui.listeners.BaseActivity.Companion as OtherDiscountDialog
import app.ui.fragments.CreateTaskFragment
import app.ui.fragments.DoctorSearchFragment
import app.prefs.DateHelper.formatSlotTime
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.service.CountDownTimerService
import android.app.DatePickerDialog
import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.peldevex.phlebo.network.request.slot.available.Address
import com.peldevex.phlebo.network.request.slot.available.SlotAttributes
import com.peldevex.phlebo.network.request.slot.available.SlotAvailableRequest
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.peldevex.phlebo.network.response.tests.ParametersItem
import app.ui.listeners.LmpDateSetListener
import android.view.Menu
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.peldevex.phlebo.database.CreateTaskDao
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.request.slot.UnBlockAttributes
import com.peldevex.phlebo.network.request.slot.UnBlockRequest
import com.peldevex.phlebo.workmanager.OfflineTaskUploadWork
import java.util.UUID

/**
 * Network calls go through the PhleboPresenter built in createPresenter, which reports back to
 * this same object. Every reply therefore arrives in onSuccess or onError, tagged with the request
 * code given at the call site.
 */
class TaskSummaryDetailsActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {


    /**
     * Receives each tick of the slot countdown with its display text. Besides showing that text,
     * it compares now with the stored SlotExpiryTime. Once the expiry has passed, nextAction
     * becomes -1 and the create button reads select_slot, so the next press opens the task-type
     * sheet instead of submitting. Example: expiry 10:00:00.000Z and now 10:00:02.500Z give 2500
     * ms overdue, which resets the action.
     */
    override fun onCountDownUpdate(time: String, isCountDownStopped: Boolean) {
        // The shared PreferenceStore is created on first use and stored back into instance; the
        // same two-step pattern recurs wherever a preference is read below.
        val prefs = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = prefs
        val slotExpiry = prefs.getString("SlotExpiryTime")
        // The value is blanked whenever the slot is released or the screen moves on, so an empty
        // string skips the expiry test while the countdown text is still shown.
        if (slotExpiry.length > 0) {
            val instance = Calendar.getInstance()
            // The pattern quotes the Z, so the string carries no zone of its own; setting UTC
            // makes the stored time read as UTC rather than device local time.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = format.parse(slotExpiry)
            // A null parse result counts as the epoch, which makes the difference positive and so
            // treats the slot as expired.
            val overdueMillis = instance.timeInMillis - (date?.time ?: 0L)
            if (overdueMillis > 0L) {
                nextAction = -1
                val button =
                    findViewById<AppCompatButton>(com.peldevex.phlebo.R.id.btnTaskSummaryCreateTask)
                button.text = getString(com.peldevex.phlebo.R.string.select_slot)
                val s2 = " -----------" + overdueMillis + "----------"
            }
        }
        val layout = findViewById<LinearLayout>(com.peldevex.phlebo.R.id.slotExpiryLyt)
        // Visibility 0 is View.VISIBLE, so the countdown row is shown on every tick, expired or
        // not.
        layout.visibility = 0
        val view = findViewById<TextView>(com.peldevex.phlebo.R.id.tvSlotTime)
        view.text = time
    }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)

    /**
     * Asks PatientDiscountHelper to recompute the pending other discount, only while the device is
     * connected; offline it does nothing. discountHelper is lateinit and is set only by
     * bindSummaryViews when a patient is present, so calling this earlier throws. When no test has
     * isPackage false, the helper requests the other discount directly; otherwise it gets the
     * order id and the adapter's current tests. Example: isPackage values true and null never
     * break the loop, so requestOtherDiscount runs. An empty list takes that branch too.
     */
    fun applyDiscount() {
        val systemService = this.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = systemService.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            val testInfos = this.testInfoList
            var allPackage = true
            for (item in testInfos) {
                if (item.isPackage == false) {
                    allPackage = false
                    break
                }
            }
            if (allPackage) {
                // The callback is assigned on both branches before the request, so the reply
                // reaches whatever handler bindSummaryViews stored in discountCallback.
                discountHelper.callback = discountCallback
                discountHelper.requestOtherDiscount()
            } else {
                discountHelper.callback = discountCallback
                discountHelper.setOrder(this.orderId2, selectedTestsHolder.testItems)
            }
        }
    }

    /**
     * Called after the coupon reply 5004 and the coupon errors 5003 and 5004, to put the patient
     * discount back onto the current test list.
     */
    fun resetDiscount() {
        // When slot times are known (or for a child order), the attributes are rebuilt with the
        // new slot before the discounts are refreshed for the selected tests.
        if (childOrder || slotTimes.size > 1) buildAttributesWithNewSlot()
        // testItems is set by bindSummaryViews; the !! throws if that has not run yet.
        discountHelper.setTestItems(selectedTestsHolder.testItems!!)
    }

/**
 * Static helpers that act on a passed activity, plus the slot shared across activity instances.
 */
companion object {
        /**
         * The reserved slot chosen on the slot screen or passed in the slotInfo extra; null means
         * none. Because it is static it outlives the activity, so the 602 and 616 replies and the
         * back-to-home path set it back to null. Once it is set, updatePaymentViews turns the
         * button into make_payment for a non-child order, and buildAttributesForParentOrder sends
         * it.
         */
        @JvmField
        var slotInfo: SlotInfo? = null

        /**
         * Runs the create button's action as chosen by nextAction. A child order always maps to
         * 611 when saveMode is 2 and to 610 otherwise, replacing the 615 set in onCreate. A
         * non-child order still at -1 only opens the task-type sheet; -1 matches neither branch
         * below, so nothing is sent. 611 validates, rejects an expired reserved slot and updates
         * from buildAttributesForParentOrder. 610 and 615 validate, then either update online from
         * buildAttributesWithNewSlot or store the order offline. Example: child order with
         * saveMode 1 goes to 610.
         */
        @JvmStatic
        fun processTaskUpdate(activity: TaskSummaryDetailsActivity) {
            if (activity.childOrder) {
                if (activity.saveMode == 2) {
                    activity.nextAction = 611
                } else {
                    activity.nextAction = 610
                }
            } else if (activity.nextAction == -1) {
                // The sheet's onNow handler receives both the sheet and the activity; nextAction
                // stays -1 here, so this call ends once the sheet is shown.
                val taskTypeSheet = SelectTaskTypeFragment()
                val onNowHandler = TaskSummaryNetworkHandler(taskTypeSheet, activity)
                taskTypeSheet.onNowCallback = onNowHandler
                taskTypeSheet.show(
                    activity.supportFragmentManager,
                    SelectTaskTypeFragment::class.java.simpleName
                )
            }
            val nextAction = activity.nextAction
            // Stays empty when orderId2 is null, and updateTask then receives an empty order id.
            var updateOrderId = ""
            if (nextAction == 611) {
                if (activity.validateInputs()) {
                    var prefs = PreferenceStore.instance ?: PreferenceStore(null)
                    PreferenceStore.instance = prefs
                    val slotExpiry = prefs.getString("SlotExpiryTime")
                    val phleboPresenter: PhleboPresenter
                    val request: UpdateTaskRequest
                    // Only a non-child order is tested against the stored expiry; the else branch
                    // sends the same request without that test.
                    if (slotExpiry.length > 0 && !activity.childOrder) {
                        val instance = Calendar.getInstance()
                        val format =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        val date: Date? = format.parse(slotExpiry)
                        // The reserved slot has expired
                        if (instance.timeInMillis - (date?.time ?: 0L) > 0L) {
                            val string = activity.getString(com.peldevex.phlebo.R.string.proceed_label)
                            // The CreateTaskButtonUpdater listener handles the answer; returning
                            // here sends no update for the expired slot.
                            activity.showConfirmDialog(
                                "", string, "", CreateTaskButtonUpdater(activity)
                            )
                            return
                        }
                        // onReady precedes the request; the 602 branch of onSuccess, or onError,
                        // begins with onSetup.
                        activity.onReady()
                        // saveMode 2 is later passed to the payment screen as its screenMode and
                        // From extras. isRescheduled hides samples in the order dialog and makes
                        // back-to-home release the slot with an unblock request.
                        activity.saveMode = 2
                        activity.isRescheduled = true
                        phleboPresenter = activity.presenter as PhleboPresenter
                        val knownOrderId = activity.orderId2
                        if (knownOrderId != null) {
                            updateOrderId = knownOrderId
                        }
                        request = UpdateTaskRequest(activity.buildAttributesForParentOrder())
                    } else {
                        activity.onReady()
                        activity.saveMode = 2
                        activity.isRescheduled = true
                        phleboPresenter = activity.presenter as PhleboPresenter
                        val knownOrderId = activity.orderId2
                        if (knownOrderId != null) {
                            updateOrderId = knownOrderId
                        }
                        request = UpdateTaskRequest(activity.buildAttributesForParentOrder())
                    }
                    // Request code 602 routes the reply to the 602 branch of onSuccess, which
                    // shows the order dialog or opens payment depending on createTaskEnabled.
                    phleboPresenter.updateTask(updateOrderId, request, 602)
                }
            } else if (nextAction == 610 || nextAction == 615) {
                // Only 610 clears the rescheduled flag; 615 keeps whatever was set before.
                if (nextAction == 610) {
                    activity.isRescheduled = false
                }
                val systemService = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = systemService.activeNetworkInfo
                val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
                // The summary's patient (patientItem is never set): one registered offline takes the offline save path.
                val isOnlinePatient = activity.patient?.offline == false
                // Validation runs before the online or offline choice; on failure validateInputs
                // has already shown its toast.
                if (!activity.validateInputs()) {
                    return
                }
                // Example: a connected device with patient.offline false updates the server. A
                // patient whose offline flag is true or null, or a device with no connection,
                // saves locally.
                if (isConnected && isOnlinePatient) {
                    activity.onReady()
                    val phleboPresenter = activity.presenter as PhleboPresenter
                    val knownOrderId = activity.orderId2
                    if (knownOrderId != null) {
                        updateOrderId = knownOrderId
                    }
                    val request = UpdateTaskRequest(activity.buildAttributesWithNewSlot())
                    phleboPresenter.updateTask(updateOrderId, request, 602)
                } else {
                    // Stored locally; the flag is false only for an online patient without network
                    val req = UpdateTaskOfflineReq(attributes = activity.buildAttributesWithNewSlot())
                    activity.saveAndCreateTaskInDb(req, !isOnlinePatient)
                }
            }
        }

        /**
         * Turns the doctor search field and its button on or off together. The field gets enabled,
         * clickable and touch-focusable set alike; the button takes no focus setting.
         */
        @JvmStatic
        fun setDoctorSearchEnabled(activity: TaskSummaryDetailsActivity, enabled: Boolean) {
            activity.doctorSearchField?.let {
                it.isEnabled = enabled
                it.isClickable = enabled
                it.isFocusableInTouchMode = enabled
            }
            val button = activity.findViewById<Button>(com.peldevex.phlebo.R.id.btnDoctorSearch)
            button.isEnabled = enabled
            button.isClickable = enabled
        }

        /**
         * Picks the label string for the patient-type discount from discountType. Type 1 gets the
         * senior-citizen label only when the dataAreaCode preference is "live". Elsewhere type 1
         * has no case of its own and gets other_discount, as does every type other than 2, 3 and
         * 5. bindSummaryViews tests for other_discount to look up a configured label instead.
         * Example: discountType 5 gives doctor_disc.
         */
        @JvmStatic
        fun getDiscountLabelRes(activity: TaskSummaryDetailsActivity): Int {
            val prefs = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = prefs
            val dataAreaCode = prefs.getString("dataAreaCode")
            val labelRes: Int = if (activity.discountType == 1 && dataAreaCode == "live") {
                com.peldevex.phlebo.R.string.senior_citizen_disc
            } else {
                val discountType = activity.discountType
                when (discountType) {
                    5 -> com.peldevex.phlebo.R.string.doctor_disc
                    2 -> com.peldevex.phlebo.R.string.corporate_disc
                    3 -> com.peldevex.phlebo.R.string.lpl_employee_disc
                    else -> com.peldevex.phlebo.R.string.other_discount
                }
            }
            return labelRes
        }

        /**
         * Shows totalDiscount in the subscription-discount row when it is above zero, and hides
         * both views otherwise (8 is View.GONE). %.0f rounds half up, so 149.5 shows as 150 after
         * the rupee_sym string.
         */
        @JvmStatic
        fun updateSubscriptionDiscount(activity: TaskSummaryDetailsActivity) {
            if (activity.totalDiscount > 0) {
                activity.findViewById<TextView>(com.peldevex.phlebo.R.id.totalSubscriptionDiscountTv).visibility = 0
                activity.findViewById<TextView>(com.peldevex.phlebo.R.id.totalSubscriptionDiscountAmountTv).visibility = 0
                val view = activity.findViewById<TextView>(com.peldevex.phlebo.R.id.totalSubscriptionDiscountAmountTv)
                view.text = String.format(
                    "%s %.0f",
                    activity.getString(com.peldevex.phlebo.R.string.rupee_sym),
                    activity.totalDiscount
                )
            } else {
                activity.findViewById<TextView>(com.peldevex.phlebo.R.id.totalSubscriptionDiscountTv).visibility = 8
                val view = activity.findViewById<TextView>(com.peldevex.phlebo.R.id.totalSubscriptionDiscountAmountTv)
                view.visibility = 8
            }
        }

        /**
         * Opens a non-cancellable dialog for typing a visiting charge, prefilled with
         * homeCollectionCharges and with the cursor placed after it. VisitingChargeTextWatcher
         * watches the input while the user types.
         */
        @JvmStatic
        fun showVisitingChargeDialog(activity: TaskSummaryDetailsActivity) {
            val view: View = LayoutInflater.from(activity)
                .inflate(com.peldevex.phlebo.R.layout.layout_et_visiting_charge, null as ViewGroup?)
            val text = view.findViewById<EditText>(com.peldevex.phlebo.R.id.etVisitingCharge)
            val currentCharge = activity.homeCollectionCharges.toString()
            text.setText(currentCharge)
            text.setSelection(currentCharge.length)
            text.addTextChangedListener(VisitingChargeTextWatcher(activity, text))
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Enter Visiting Charge")
            builder.setCancelable(false)
            builder.setView(view)
            // A placeholder listener goes on the builder so that the positive button exists; its
            // real handler is attached after show.
            builder.setPositiveButton("OK", PlaceholderDialogClickListener())
            builder.setNegativeButton("Cancel", CancelDialogListener())
            val dialog = builder.create()
            // getButton returns the button only after the dialog is shown. Replacing its
            // OnClickListener stops AlertDialog from dismissing on its own, so
            // VisitChargeDialogClickListener, which holds the dialog, decides when to close it.
            dialog.show()
            val button = dialog.getButton(-1)
            button.setOnClickListener(VisitChargeDialogClickListener(activity, text, dialog))
        }

        /**
         * Shows or hides the doctor's state, city, phone, address and zip rows with their labels,
         * all with the same visibility value.
         */
        @JvmStatic
        fun setDoctorDetailsVisibility(activity: TaskSummaryDetailsActivity, visibility: Int) {
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.labelState).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.labelDoctorCity).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvDoctorState).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvDoctorCity).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.labelPhoneNo).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvDoctorPhone).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.labelAddress).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvDoctorAddress).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.labelZip).visibility = visibility
            val view = activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvZip)
            view.visibility = visibility
        }
    }
    /**
     * Set from the isChildOrder extra. A child order sends parentOrderId instead of slot info,
     * starts with no visiting charge and skips the slot-expiry test.
     */
    var childOrder = false
    /**
     * True once an order has gone through the 611 path. Back-to-home then unblocks the slot over
     * the network instead of only clearing it locally, and the order dialog hides samples.
     */
    var isRescheduled = false

    /**
     * Set only by updatePaymentViews. In the 602 reply, true leads to the payment screen and false
     * to the order dialog.
     */
    var createTaskEnabled = false
    /**
     * Data of the last successful 602 reply; buildOrderDetails takes the patient id, offline flag
     * and unique order id from it.
     */
    var updateData: UpdateData? = null
    var selectedIndex: Int = 0
    @JvmField
    var couponCode: String? = null

    @JvmField
    var city: CityEntity? = null
    var selectedValue: String? = null
    /**
     * Assigned only in bindSummaryViews when patient is non-null; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var discountHelper: PatientDiscountHelper
    /**
     * Receives the updated tests and five amounts from the discount helper. It starts as a no-op,
     * is replaced by helper.callback in bindSummaryViews, and is then reused by applyDiscount.
     */
    var discountCallback: (List<TestInfoItem>, Float, Float, Float, Int, Float) -> Unit = { _, _, _, _, _, _ -> }
    /**
     * Built in bindSummaryViews only while CouponPresenter.appliedCoupon is set; the coupon
     * replies 5003 to 5005 are passed to it when it is non-null.
     */
    @JvmField
    var couponCalculator: CouponPresenter? = null

    /**
     * Created together with the documents adapter; it receives image results (codes 0 and 1) and
     * permission results.
     */
    var activityResultHandler: ImageSelectionHelper? = null
    var analytics: DoctorViewModel? = null
    var commonUtils: CommonUtils? = null
    var repository: DataRepository? = null
    var menuItem: MenuItem? = null
    var orderInfo: OrderInfoItem? = null
    /**
     * The slot from the 612 list whose times equal slotTimes. Its slotPrice becomes the slot
     * charge in buildAttributesWithNewSlot, or "0" when no slot matched.
     */
    @JvmField
    var selectedSlot: SlotItemModel? = null
    var selectedPosition: Int = 0

    /**
     * Found in onCreate; setDoctorSearchEnabled toggles it and skips it when null.
     */
    @JvmField
    var doctorSearchField: EditText? = null
    @JvmField
    var citySearchLayout: TextInputLayout? = null
    @JvmField
    var paymentRadioButton: RadioButton? = null
    /**
     * Visiting charge from the specialHcCharge extra; -1 means none. Any value of zero or more
     * replaces the slot price before hcFactorCharge is applied. Example: slot price 100, charge
     * 50, factor 2 gives homeCollectionCharges 100.
     */
    @JvmField
    var customVisitCharge: Float = -1.0f
    var covidSymptom: CovidSymptom? = null
    var maternalTestDetails: MaternalTestDetails? = null
    /**
     * Copied from patient.patientType in onCreate. It selects the discount label, adds the invoice
     * account when it is 2, goes to CouponPresenter as patientType, and is returned under the
     * patientid key on back.
     */
    @JvmField
    var discountType: Int = 0

    @JvmField
    var wellnessData: WellnessData? = null
    var selectedOption: String? = null
    var timestamp: Long = 0L
    var isUpdated = false
    var configList: List<ConfigEntity>? = null

    /**
     * Copy of the orderId extra. It is sent as the order id of updates and is also given to the
     * order dialog and the documents adapter.
     */
    @JvmField
    var orderId2: String? = null

    /**
     * Total before the patient discount. The discount and coupon callbacks set it, and the payment
     * screen and the offline task read it.
     */
    @JvmField
    var actualAmount: Float = 0.0f
    /**
     * Net amount for the tests after discounts, without the visiting charge. Payable totals add
     * homeCollectionCharges to it unless the coupon waives that charge.
     */
    @JvmField
    var amountAfterDiscount: Float = 0.0f
    /**
     * Amount the helper reports for discount type 4006. clearCoupon adds it back, and the coupon
     * callback treats a non-zero value as an active discount.
     */
    @JvmField
    var extraCharge = 0f
    /**
     * Coupon value from the coupon callback. clearCoupon adds its floor back to
     * amountAfterDiscount and then zeroes it. Under a free visiting-charge coupon it is set to
     * homeCollectionCharges once a slot is chosen.
     */
    @JvmField
    var couponAmount = 0f
    /**
     * Visiting charge in whole rupees after hcFactorCharge is applied; zero for child orders.
     */
    @JvmField
    var homeCollectionCharges: Int = 0
    /**
     * Other discount kept for removal: the 4004 reply adds it back to amountAfterDiscount, and so
     * does clearCoupon.
     */
    @JvmField
    var discountAmount = 0f
    /**
     * Discount shown in the subscription row and subtracted from the net payable. The discount
     * callback sets it to the gross discount, and the coupon callback sets it to the test-level
     * discount.
     */
    @JvmField
    var totalDiscount = 0f
    /**
     * Visiting charge doubled when hcFactorCharge is below 2; a positive value shows the edit icon
     * for the charge.
     */
    @JvmField
    var slotChargeTotal: Int = 0
    var count: Int = 1
    var patientItem: PatientItem? = null

    /**
     * Selected tests from the testInfoList extra. The discount and coupon callbacks replace this
     * list with their updated ones. The attribute builders copy each item before changing it.
     */
    @JvmField
    var testInfoList: ArrayList<TestInfoItem> = ArrayList()
    /**
     * Test list adapter; its testItems is the list that resetDiscount, the 4004 reply and
     * onBackPressed work on.
     */
    @JvmField
    val selectedTestsHolder = OrderTestsAdapter()

    /**
     * Create-button action: -1 opens the task-type sheet, 611 updates with the reserved slot, and
     * 610 and 615 submit with today's slot or save offline.
     */
    var nextAction = -1
    var selectedText: Array<String> = arrayOf(String())


    @JvmField
    var currentPage = 1
    @JvmField
    var defaultLimit = 20
    /**
     * Doctors from 618 replies; results are appended, so successive replies accumulate.
     */
    @JvmField
    var doctorItems = ArrayList<DoctorItem>()

    /**
     * Starts as the screenMode extra, and the 611 path sets it to 2. It is passed to the payment
     * screen. For a child order, 2 makes the button read make_payment and selects 611.
     */
    var saveMode: Int = 1
    /**
     * Documents adapter created once in bindSummaryViews. Its uploadedDocuments map is read by
     * test code in buildAttributesWithNewSlot and by test id in buildAttributesForParentOrder.
     */
    @JvmField
    var adapter: UploadDocumentsAdapter? = null
    /**
     * Copied into each test whose testDateMandatory is 1 when a request is built.
     */
    var lmpDate: String? = null
    @JvmField
    var patient: PatientItem? = null
    /**
     * From and to times of today's slot, from DateHelper.getSlotRange. Until onCreate fills it, it
     * holds one empty string; resetDiscount and bindSummaryViews test size > 1 before reading
     * index 1.
     */
    var slotTimes = arrayOf(String())


    /**
     * Builds the update request for the 610 and 615 paths from copies of the tests. It attaches
     * uploaded documents by test code and adds the covid symptom only if some test is a covid
     * antibody test. Each paid supplementary test (suppItemFree 0) becomes one extra item shared
     * by all its parents. A fixed set of fields is cleared from the main tests and the amounts are
     * filled in. A non-child order gets a slot dated today with slotTimes; a child order gets the
     * parent order id.
     */
    fun buildAttributesWithNewSlot(): UpdateTaskAttributes {
        // Copy each item so the original list is not modified
        val testInfoCopy = testInfoList.map { it.copy() }.toMutableList()

        // Attach documents
        if (adapter?.uploadedDocuments?.isNotEmpty() == true) {
            for (test in testInfoCopy) {
                // Once any document is uploaded, testCode!! throws for a test without a code.
                adapter?.uploadedDocuments?.get(test.testCode!!)?.let { test.documents = it }
            }
        }

        // Covid symptom logic
        val hasCovidAntibody = testInfoCopy.any { it.isCovidAntibody == true }
        val finalCovidSymptom = if (hasCovidAntibody) covidSymptom else null

        // Supplementary tests logic
        val suppTestCodes = arrayListOf<String>()
        val generatedSuppTests = mutableListOf<TestInfoItem>()

        for (test in testInfoCopy) {
            // Tests without a supplementary list are skipped, and free supplementary entries never
            // become items.
            val freeTests = test.supplementaryTests?.filter { it.suppItemFree == 0 } ?: continue
            for (supTest in freeTests) {
                // Example: tests A and B both list paid supplement S. A creates item S with
                // parents [A]; B finds S and appends to it, giving [A, B], while suppTestCodes
                // holds S once.
                if (suppTestCodes.any { it == supTest.suppitemId }) {
                    generatedSuppTests.find { it.testCode == supTest.suppitemId }?.apply {
                        // The cast holds because every generated item starts with arrayListOf.
                        val parentTests = supplementaryParentTest as ArrayList<String>
                        parentTests.add(test.testCode ?: "")
                        supplementaryParentTest = parentTests
                    }
                } else {
                    supTest.suppitemId?.let {
                        // Ids continue after the main tests: with 3 tests the first supplement
                        // gets "4" and the second "5". Generated items keep these ids because the
                        // cleanup skips them.
                        generatedSuppTests.add(
                            TestInfoItem(
                                name = supTest.suppName,
                                testCode = supTest.suppitemId,
                                isSuppTest = 1,
                                unitPrice = supTest.price,
                                cityLevelPrice = supTest.price?.toFloat(),
                                priceType = supTest.priceType,
                                id = (testInfoCopy.size + generatedSuppTests.size + 1).toString(),
                                supplementaryParentTest = arrayListOf(test.testCode ?: "")
                            )
                        )
                        suppTestCodes.add(it)
                    }
                }
            }
        }

        // Added after the loop; adding during the iteration over testInfoCopy would throw
        // ConcurrentModificationException.
        testInfoCopy.addAll(generatedSuppTests)

        // Clean fields
        testInfoCopy.filter { it.isSuppTest != 1 }.forEach {
            // Only main tests reach this block, so generated supplementary items keep their price
            // and id fields. Maternal details go only on maternal tests.
            it.maternalTestDetails = if (it.maternalTest == true) maternalTestDetails else null
            it.isPackage = null
            it.refGuideNew = null
            it.id = null
            it.nspPrice = null
            it.mspMaxPrice = null
            it.mspMinPrice = null
            it.cityLevelPrice = null
            it.amountAfterDiscount = null
            it.requiredDocuments = null
            it.radiology = null
            it.parametersAnalyteList = null
            it.hcChargeFactor = null
            it.supplementaryTests = null
            it.fromDays = null
            it.toDays = null
            // lmpDate is copied before testDateMandatory is cleared on the next line; in the
            // reverse order no test would receive it.
            if (it.testDateMandatory == 1) it.lmpDate = lmpDate
            it.testDateMandatory = null
            it.supplementaryTestCount = null
            it.specialHcCharge = null
            it.isCovidAntibody = null
            it.instantResults = null
        }

        return UpdateTaskAttributes().apply {
            this.patientId = patient?.id
            // The invoice account is sent only for discountType 2.
            this.invoiceAcount = if (discountType == 2)
                patient?.patientTypeInfo?.inVoiceAccount else null

            this.orderId = orderId2 ?: ""
            this.discountInfo = discountHelper.discountInfo
            this.homeCollectionCharges = this@TaskSummaryDetailsActivity.homeCollectionCharges.toString()
            this.actualAmount = this@TaskSummaryDetailsActivity.actualAmount.toString()
            this.amountAfterDiscount = this@TaskSummaryDetailsActivity.amountAfterDiscount.toString()

            val coupon = CouponPresenter.appliedCoupon
            // Example: amountAfterDiscount 900 and homeCollectionCharges 100 give "1000.0"; a
            // coupon with isFreeHcc gives "900.0".
            val totalPayableAmount = this@TaskSummaryDetailsActivity.amountAfterDiscount +
                    if (coupon?.isFreeHcc == true) 0f else this@TaskSummaryDetailsActivity.homeCollectionCharges.toFloat()

            this.totalPayAmount = totalPayableAmount.toString()
            this.testInfo = testInfoCopy

            if (!childOrder) {
                this.slotInfo = SlotInfo().apply {
                    // slotTimes must hold both entries here. The slot date is today's date in the
                    // device zone, as yyyy-MM-dd.
                    fromTime = slotTimes[0]
                    toTime = slotTimes[1]
                    slotDate = Calendar.getInstance().let { calendar ->
                        calendar.timeInMillis = System.currentTimeMillis()
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        format.timeZone = TimeZone.getDefault()
                        format.format(calendar.time)
                    }
                    // The price of the slot matched in the 612 reply, or "0" when none matched.
                    slotCharge = selectedSlot?.slotPrice ?: "0"
                }
            } else {
                this.parentOrderId = orderInfo?.id
            }

            this.doctorInfo = buildDoctorInfo()
            // An empty remark is sent as null instead of an empty string.
            this.remarks = findViewById<TextInputEditText>(R.id.edtOrderRemarks).text.toString()
                .takeIf { it.isNotEmpty() }
                ?.let { findViewById<TextInputEditText>(R.id.edtOrderRemarks).text.toString() }
            this.supplementaryTests = suppTestCodes
            this.covidSymptom = finalCovidSymptom
        }
    }


    /**
     * Builds the update request for the 611 path and for the payment screen. Unlike
     * buildAttributesWithNewSlot, it matches uploaded documents by test id, sends the static
     * slotInfo chosen on the slot screen, and sets no maternal details or invoice account.
     * Supplementary tests, field cleanup, amounts, remarks and doctor are handled the same way.
     */
    fun buildAttributesForParentOrder(): UpdateTaskAttributes {
        val updateOrderAttributes = UpdateTaskAttributes()

        // Copy each item so the original list is not modified
        val copiedTestList = testInfoList.map { it.copy() }.toMutableList()

        // Decided before the cleanup below sets isCovidAntibody to null; afterwards no test would
        // qualify.
        val covidSymptom: CovidSymptom? = if (copiedTestList.any { it.isCovidAntibody == true }) {
            this.covidSymptom
        } else {
            null
        }

        // Documents are matched by id before the cleanup sets every main test's id to null.
        if (adapter?.uploadedDocuments?.isNotEmpty() == true) {
            for (item in copiedTestList) {
                val documents = adapter?.uploadedDocuments?.get(item.id)
                if (documents != null) {
                    item.documents = documents
                }
            }
        }

        val suppTestCodes = arrayListOf<String>()
        val suppTestList = arrayListOf<TestInfoItem>()

        copiedTestList.forEach {
            val filteredSuppTest = it.supplementaryTests?.filter { supp ->
                supp.suppItemFree == 0
            }
            if (filteredSuppTest != null) {
                filteredSuppTest.forEach { supp ->
                    if (suppTestCodes.find { code -> code == supp.suppitemId } == null) {
                        // Reached when this supplement's code is not recorded yet, so it gets its
                        // own item.
                        supp.suppitemId?.let { _ ->
                            suppTestList.add(
                                TestInfoItem(
                                    name = supp.suppName,
                                    testCode = supp.suppitemId,
                                    isSuppTest = 1,
                                    unitPrice = supp.price,
                                    cityLevelPrice = supp.price?.toFloat(),
                                    priceType = supp.priceType,
                                    id = (copiedTestList.size + suppTestList.size + 1).toString(),
                                    supplementaryParentTest = arrayListOf(it.testCode ?: "")
                                )
                            )
                        }
                        // A null suppitemId adds neither an item nor a code.
                        supp.suppitemId?.let { suppItemId -> suppTestCodes.add(suppItemId) }
                    } else {
                        val supTest = suppTestList.find { suppTest ->
                            suppTest.testCode == supp.suppitemId
                        }
                        if (supTest != null) {
                            val parentTests = supTest.supplementaryParentTest as ArrayList<String>
                            parentTests.add(it.testCode ?: "")
                            supTest.supplementaryParentTest = parentTests
                        }
                    }
                }
            }
        }

        // Appended after the forEach so the list is not changed while it is being iterated.
        if (suppTestList.isNotEmpty()) {
            copiedTestList.addAll(suppTestList)
        }

        copiedTestList.filter { it.isSuppTest != 1 }.forEach {
            it.isPackage = null
            it.hcChargeFactor = null
            it.refGuideNew = null
            it.id = null
            it.nspPrice = null
            it.mspMaxPrice = null
            it.mspMinPrice = null
            it.cityLevelPrice = null
            it.amountAfterDiscount = null
            it.requiredDocuments = null
            it.radiology = null
            it.supplementaryTests = null
            it.parametersAnalyteList = null
            it.fromDays = null
            it.toDays = null
            if (it.testDateMandatory == 1) {
                it.lmpDate = lmpDate
            }
            it.testDateMandatory = null
            it.supplementaryTestCount = null
            it.specialHcCharge = null
            it.isCovidAntibody = null
            it.instantResults = null
        }

        updateOrderAttributes.patientId = patient?.id

        updateOrderAttributes.orderId = orderId2 ?: ""
        updateOrderAttributes.discountInfo = discountHelper.discountInfo
        updateOrderAttributes.homeCollectionCharges = homeCollectionCharges.toString()
        updateOrderAttributes.actualAmount = actualAmount.toString()
        updateOrderAttributes.amountAfterDiscount = amountAfterDiscount.toString()


        val appliedCoupon = CouponPresenter.appliedCoupon
        updateOrderAttributes.totalPayAmount = (amountAfterDiscount +
                if (appliedCoupon?.isFreeHcc == true) 0f else homeCollectionCharges.toFloat()).toString()
        updateOrderAttributes.testInfo = copiedTestList
        // A child order is linked by parent id and sends no slot; otherwise the reserved slotInfo
        // is sent, and it may be null.
        if (childOrder)
            updateOrderAttributes.parentOrderId = orderInfo?.id
        else
            updateOrderAttributes.slotInfo = slotInfo

        updateOrderAttributes.remarks =
            findViewById<TextInputEditText>(R.id.edtOrderRemarks).text.toString()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    findViewById<TextInputEditText>(
                        R.id.edtOrderRemarks
                    ).text.toString()
                }
        updateOrderAttributes.supplementaryTests = suppTestCodes
        updateOrderAttributes.covidSymptom = covidSymptom
        updateOrderAttributes.doctorInfo = buildDoctorInfo()
        return updateOrderAttributes

    }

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
    var discountTypeList: List<ConfigEntity>? = null
    /**
     * Multiplier for the visiting charge, from the hcFactorCharge extra with a default of 1.
     * Values of 2 or more stop slotChargeTotal from doubling.
     */
    @JvmField
    var hcFactorCharge: Int = 1
    /**
     * The orderId extra; offline saves use it as the temporary order id and task id.
     */
    var orderId: String? = null
    /**
     * Running count of doctors from 618 replies; a reply whose count is positive resets it before
     * adding.
     */
    var doctorResultCount = 0
    val summaryModel by lazy { SummaryModelFactory }
    @JvmField val doctorNotFoundDialog = lazy { app.ui.fragments.DoctorNotFoundFragment() } // shown by StatusObserver when the doctor search finds none
    /**
     * Chosen doctor, null until one is picked on this screen or returned with code 1212.
     * validateInputs accepts it in place of self selection, and buildDoctorInfo copies it into the
     * request.
     */
    val doctorLiveData = MutableLiveData<DoctorItem>()

    /**
     * Views by id for findViewCached; clearMap empties it whenever the discount callback runs.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * findViewById with a cache: a found view is kept by id, so later lookups skip the search.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        return (viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }) as T
    }
    /**
     * Every slot from the 612 reply, posted whether or not one matched slotTimes.
     */
    var slotListLiveData = MutableLiveData<ArrayList<SlotItemModel>>()

    /** Drops the cached views, so the next findViewCached looks each one up again. */
    fun clearMap() {
        viewCache.clear()
    }
    var slotExpiryMillis: Long = 0L

    /**
     * Routes each successful reply by the request code its call was made with; codes not listed
     * only call onSetup.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {

            // Reply to updateTask. Every reply hides the back-to-home item and clears the static
            // slotInfo. On status 200, the order dialog opens when payment is not enabled.
            // Otherwise an expired reserved slot asks for a new one, and a live one opens
            // PaymentMethodActivity with the order, patient and attributes. The applied coupon and
            // the pending other discount are dropped after either path.
            602 -> {
                onSetup()
                menuItem?.isVisible = false
                slotInfo = null
                val response = (responseObject as UpdateTaskResponse)
                if (response.status == 200) {
                    updateData = response.data
                    if (!createTaskEnabled) {
                        // The dialog opens only when both the patient's phone number and orderId2
                        // exist.
                        this.patient?.phoneNumber?.let { phoneNumber ->
                            orderId2?.let { showOrderUpdateDialog(response.data, phoneNumber, it) }
                        }
                    } else {
                        val slotBlockTime = PreferenceStore.getInstance().getString("SlotExpiryTime")
                        var blockedTime = 0L
                        if (slotBlockTime.isNotEmpty()) {
                            val now = Calendar.getInstance()
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            val netDate = simpleDateFormat.parse(slotBlockTime)
                            blockedTime = now.timeInMillis - (netDate?.time ?: 0L)
                        }
                        // A positive value means the blocked slot has already expired
                        if (blockedTime > 0) {
                            val proceedLabel = getString(R.string.proceed_label)
                            // The callback clears the stored expiry and resets nextAction to -1
                            // only for which == 0, so the next press opens the task-type sheet.
                            showConfirmDialog(
                                "Selected slot for this order is expired. Please proceed to select another slot",
                                proceedLabel,
                                "",
                                { which: Int ->
                                    if (which == 0) {
                                        PreferenceStore.getInstance().putString("SlotExpiryTime", "")
                                        nextAction = -1
                                    }
                                },
                                false
                            )
                        } else {
                            val orderData = TaskItem()
                            val extras = Bundle()
                            extras.putString("orderId", intent.getStringExtra("orderId"))
                            // Inside apply, orderId is the attributes' own property, so a reply
                            // without an id keeps the orderId2 or "" that the builder set.
                            val updateTaskAttributes = buildAttributesForParentOrder().apply { orderId = response.data?.id ?: orderId }

                            extras.putParcelable("updateTaskAttribute", updateTaskAttributes)
                            val data = response.data
                            // When the reply has no data, an empty TaskItem goes to payment.
                            if (data != null) {
                                orderData.id = orderId2
                                val patientDetails = PatientItem(phoneNumber = this.patient?.phoneNumber, id = data.patientId)
                                orderData.patientDetails = listOf(patientDetails)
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
                            extras.putParcelable("EXTRA_ORDER", orderData)
                            extras.putParcelable("patientDetails", patient)
                            extras.putInt("screenMode", saveMode)
                            extras.putInt("From", saveMode)
                            extras.putBoolean("isChildOrder", childOrder)
                            val slotBlockTime = PreferenceStore.getInstance().getString("SlotExpiryTime")
                            Debug("task before slotBlockTime ::::::::::: $slotBlockTime")
                            // Code 617 brings a cancelled payment back to onActivityResult, which
                            // checks the slot expiry again.
                            launchActivity(PaymentMethodActivity::class.java, extras, requestCode = 617)
                        }
                    }
                    otherDiscountRequest = null
                    CouponPresenter.appliedCoupon = null
                }
            }

            603 -> {
                onSetup()
                // Unchecked cast: the presenter must return a List of ConfigEntity for code 603.
                discountTypeList = responseObject as List<ConfigEntity>
                Debug("discountTypeList ::::::::::: $discountTypeList")
            }

            // Reply to the slot unblock sent from back-to-home: the stored expiry and slotInfo are
            // cleared and the screen closes.
            616 -> {
                onSetup()
                PreferenceStore.getInstance().putString("SlotExpiryTime", "")
                slotInfo = null
                finish()
            }

            // Doctor search reply; only status 200 with data is handled. Non-empty results are
            // appended to doctorItems and shown in the search dialog. When no doctors have been
            // collected, a toast appears and the view model status becomes EMPTY.
            618 -> {
                val response = responseObject as DoctorResponse
                if (response.status == 200) {
                    val data = response.data
                    if (data != null) {
                        if (data.result?.isNotEmpty() == true) {
                            // Example: count 25 with 20 results resets the running count and
                            // leaves doctorResultCount at 20.
                            val count = data.count
                            if (count != null && count > 0) {
                                doctorResultCount = 0
                            }
                            doctorResultCount += data.result.size
                            doctorItems.addAll(data.result)
                        }
                        onSetup()
                        if (doctorItems.size > 0) {
                            val searchString = findViewById<TextInputEditText>(R.id.edtDoctorSearchName)?.text
                            showDoctorSearchDialog(searchString.toString().trim(), doctorItems)
                        } else {
                            val msg = getString(R.string.doctor_not_found_msg)
                            showToast(msg)
                            // mDoctorViewModel is set in bindSummaryViews; StatusObserver reacts
                            // to this status.
                            mDoctorViewModel.status.value = app.listing.NetworkState.EMPTY
                        }
                    }
                }
            }

            // City list reply: a search sheet opens with the first city preselected; an empty list
            // shows nothing.
            614 -> {
                onSetup()
                val list = responseObject as List<Any?>
                if (list.isNotEmpty()) {
                    val fragment = LocationSearchFragment<Any?>()
                    fragment.selectedItem = list[0]
                    fragment.items = list
                    // The cast makes the handler the sheet's (Any?) -> Unit callback; it also
                    // receives the list so it can resolve the pick.
                    fragment.onItemSelected = CitySelectionHandler(fragment, this, list) as (Any?) -> Unit
                    fragment.show(supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
                }
            }

            // Discount replies go straight to PatientDiscountHelper, which reports back through
            // its callback.
            4001, 4002, 4005 -> {
                onSetup()
                discountHelper.onResponse(responseObject, apiRequestCode)
            }

            // Other discount accepted: the label shows the discount percent in upper case and the
            // remove icon appears. discountAmount keeps the reply's amount so that removal (4004)
            // and clearCoupon can add it back.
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
                discountAmount = (responseObject as OtherDiscountResponse).data?.discountAmount?.toFloat() ?: 0.0f
                discountHelper.onResponse(responseObject, apiRequestCode)
            }

            // Slot list reply: every slot of every group becomes a SlotItemModel carrying the
            // group's type and price. The slot matching slotTimes sets selectedSlot and the
            // visiting charge. bindSummaryViews runs afterwards whether or not a slot matched.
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
                slotListLiveData.value = dataList
                if (dataList.size > 0) {
                    for (item in dataList) {
                        if (slotTimes[0] == item.slotFromTime && slotTimes[1] == item.slotToTime) {
                            selectedSlot = item
                            // Example: price "49.5" rounds to 50. With hcFactorCharge 1 the charge
                            // is 50 and slotChargeTotal 100; with factor 2 the charge is 100 and
                            // slotChargeTotal 100. A price that does not parse counts as 0.
                            val sc = item.slotPrice?.toFloatOrNull()?.roundToInt() ?: 0
                            homeCollectionCharges = sc * hcFactorCharge
                            // A custom charge replaces the slot price but is still multiplied by
                            // the factor.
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

                // Patient-change reply: only patientType is copied onto the current patient.
                val response = (responseObject as PatientChangeResponse).data
                response?.let {
                    patient?.patientType = it.patientType
                }
            }

            601 -> {
                onSetup()
                val entity = responseObject as ConfigEntity
                // Gender label, requested by bindSummaryViews with code 601.
                findViewById<TextView>(R.id.tvTaskSummaryPatientGender)?.text = entity.configLabel
            }

            613 -> {
                onSetup()
                val entity = responseObject as ConfigEntity
                // Patient-type label, requested by bindSummaryViews with code 613.
                findViewById<TextView>(R.id.tvTaskSummaryPatientType)?.text = entity.configLabel
            }

            5003 -> {
                onSetup()
                couponCalculator?.onCouponResponse(responseObject, apiRequestCode)
            }

            // Coupon replies: 5004 first restores the patient discount and 5005 first resets the
            // coupon views and amounts; then CouponPresenter reads the reply.
            5004 -> {
                onSetup()
                resetDiscount()
                couponCalculator?.onCouponResponse(responseObject, apiRequestCode)
            }

            5005 -> {
                onSetup()
                clearCoupon()
                couponCalculator?.onCouponResponse(responseObject, apiRequestCode)
            }

            // Other discount removed: the row and remove icon hide, the saved discountAmount goes
            // back into amountAfterDiscount, each test's net amount returns to its unit price, and
            // the helper recomputes. Example: 800 after discount with 100 removed gives 900, and
            // the net payable becomes 900 − totalDiscount + visiting charge.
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
                amountAfterDiscount += discountAmount
                findViewById<TextView>(R.id.tvNetPayableTotalAmount).text = "%s %.0f".format(
                    getString(R.string.rupee_sym),
                    amountAfterDiscount - totalDiscount + homeCollectionCharges
                )
                discountAmount = 0.0f
                selectedTestsHolder.testItems?.forEach { it.netAmount = it.unitPrice }
                // testItems!! requires bindSummaryViews to have set the adapter's list.
                discountHelper.setTestItems(selectedTestsHolder.testItems!!)
            }

            else -> {
                onSetup()
            }
        }
    }

    @JvmField var orderDetails: OtherParamsAdapter? = null
    private var screenMode: Int = 0

    /**
     * Uses the chosen doctor when one is set; otherwise it builds a doctor named self with the
     * cityName preference and a fixed phone number.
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
     * Checks run before any submit. Only the first parameter with testDateMandatory 1 must have an
     * LMP date. After that, a checked self radio button or a chosen doctor is enough. Each failure
     * shows a toast and returns false. Example: a date-mandatory parameter without a date fails
     * even when a doctor is set.
     */
    fun validateInputs(): Boolean {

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


    /**
     * Clears the applied coupon on screen and in state. Unless the coupon waived the visiting
     * charge, the floored coupon amount, discountAmount and extraCharge are added back to
     * amountAfterDiscount, and each test's coupon fields are zeroed. Example: 700 with coupon 99.6
     * and no other discount gives 799. appliedCoupon is cleared last, so the isFreeHcc check above
     * still sees the coupon being removed.
     */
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
        if (CouponPresenter.appliedCoupon?.isFreeHcc != true) {
            amountAfterDiscount += Math.floor(couponAmount.toDouble()).toFloat() + discountAmount + extraCharge
            testInfoList.forEach {
                it.couponItemDiscount = 0.toFloat().toString()
                it.orderDiscountPercentage = 0.toFloat().toString()
                val newDataArea = (PreferenceStore.instance ?: PreferenceStore(null).also { PreferenceStore.instance = it }).getString("dataAreaCode")
                // Net amount returns to the unit price for patient type 0, or for type 1 outside
                // the live data area when no other discount or extra charge remains; other tests
                // keep their net amount.
                if (patient?.patientType == 0 || (patient?.patientType == 1 && newDataArea != "live" && discountAmount == 0.0f && extraCharge == 0.0f)) {
                    it.netAmount = it.unitPrice.toString()
                }
            }


        }

        // Totals are redrawn in both cases, so a free-HCC coupon refreshes them without changing
        // the amount.
        findViewById<TextView>(R.id.tvTaskSummaryTotalOrderPrice).text =
            String.format("%s %.0f", getString(R.string.rupee_sym), amountAfterDiscount)


        findViewById<TextView>(R.id.tvNetPayableTotalAmount).text =
            String.format(
                "%s %.0f",
                getString(R.string.rupee_sym),
                amountAfterDiscount - totalDiscount + homeCollectionCharges
            )

        couponAmount = 0.0f
        selectedTestsHolder.notifyDataSetChanged()
        couponCode = ""
        CouponPresenter.appliedCoupon = null
    }

    /**
     * Sets the create button and payment texts. && binds tighter than ||, so payment is offered
     * for a non-child order with a reserved slot, for screenMode 2, or for a child order with
     * saveMode 2. createTaskEnabled records the choice for the 602 reply. Example:
     * amountAfterDiscount 850 and charge 100 show 950, or 850 under a free-HCC coupon.
     */
    fun updatePaymentViews() {
        if (slotInfo != null && !childOrder || screenMode == 2 || (childOrder && saveMode == 2)) {
            createTaskEnabled = true
            findViewById<AppCompatButton>(R.id.btnTaskSummaryCreateTask).text =
                getString(R.string.make_payment)
        } else {
            createTaskEnabled = false
            findViewById<AppCompatButton>(R.id.btnTaskSummaryCreateTask).text =
                getString(R.string.create_task)
        }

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
    private lateinit var mDoctorViewModel: DoctorViewModel
    @JvmField
    var isOrderEditable: Boolean = false


    var configEntries: MutableList<ConfigEntity>? = null
    var doctorList: ArrayList<DoctorItem> = ArrayList()

    /**
     * Fills the whole summary and wires its handlers. It shows patient details and requests the
     * gender and patient-type labels (601, 613). It binds tests, specimens, documents, slot and
     * amounts, and sets click listeners and doctor search. It builds PatientDiscountHelper, whose
     * callback rewrites the amounts. Last, it either re-applies an applied coupon through a new
     * CouponPresenter or re-requests a pending other discount. onCreate and the 612 reply call it;
     * discountHelper and mDoctorViewModel are set only here.
     */
    fun bindSummaryViews() {
        updatePaymentViews()
        patient?.let { user ->
            val fullName = joinNonBlank(
                user.firstName,
                user.lastName,
                user.middleName
            )
            tvTaskSummaryPatientName.text =
                String.format(resources.getString(R.string.patient_fullname), user.salutation, fullName)
            val age = user.dob?.let {
                DateHelper.calculateYearDifferenceWithFormat(
                    it,
                    if (user.offline == true) "yyyy-MM-dd" else "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            }
            // Offline patients store dob as yyyy-MM-dd and server patients as UTC ISO time; both
            // are shown as dd/MM/yyyy, or -- when empty.
            if (!TextUtils.isEmpty(user.dob))
                tvTaskSummaryAge.text = user.dob?.let {
                    DateHelper.convertDateFormat(
                        if (user.offline == true) "yyyy-MM-dd" else "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "dd/MM/yyyy",
                        it
                    )
                }
            else
                tvTaskSummaryAge.text = "--"
            tvTaskSummaryMobileNo.text = user.phoneNumber
            // The gender code is turned into a label by the 601 reply.
            user.gender?.let {
                (presenter as PhleboPresenter).loadConfig(
                    "gender",
                    it.toInt(),
                    601
                )
            }
            tvTaskSummaryAddresss.text = user.address?.fullAddress
        }

        selectedTestsHolder.apply {
            onTestSelected = VisitChargeUpdater(this@TaskSummaryDetailsActivity)
            onMessage = DeleteAllTestsHandler(this@TaskSummaryDetailsActivity)
            orderStatus = 2
            // The adapter holds the same list object as testInfoList until a callback replaces it.
            testItems = testInfoList
        }
        rvTaskSummaryOrderDetails.adapter = selectedTestsHolder

        val specimenList = mutableListOf<String>()

        testInfoList.forEach { item ->
            item.refGuideNew?.forEach { ref ->
                val str = ref.specimen?.toString()?.trim() ?: ""
                specimenList.add(str)
            }
        }

        // When specimens exist, the layout's second child is removed before they are added.
        if (specimenList.isNotEmpty()) vialsLyt.removeViewAt(1)

        specimenList.forEach { specimen ->
            vialsLyt.addView(TextView(this).apply {
                text = specimen
                setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.margin_5))
                setTextColor(ContextCompat.getColor(context, R.color.colorReddishBrown))
            })
        }


        val formattedAmount = "mTotalAmount" + actualAmount

        // Provisional totals that the discount callback later replaces. Example: actualAmount
        // 1000, charge 100 and totalDiscount 0 give 1100.
        tvNetPayableTotalAmount.text = getString(R.string.rupee_sym) + " %.0f".format(actualAmount + homeCollectionCharges - totalDiscount)
        tvTaskSummaryPymt.text =
            "%s%.0f - %s".format(getString(R.string.rupee_sym), actualAmount + homeCollectionCharges, getString(R.string.not_paid))
        tvTaskSummaryRemark.text = getString(R.string.not_available)

        // The reserved slot is formatted with formatSlotTime; otherwise today's slotTimes are
        // shown as they are.
        slotInfo?.let {
            val startHour = it.fromTime?.let { timeStr -> DateHelper.formatSlotTime(timeStr) }
            val endHour = it.toTime?.let { timeStr -> DateHelper.formatSlotTime(timeStr) }

            tvTaskSummarySlotValue.text = resources.getString(R.string.slot_time, startHour, endHour)
        } ?: run {
            if (slotTimes.size > 1) {
                tvTaskSummarySlotValue.text =
                    resources.getString(R.string.slot_time, slotTimes[0], slotTimes[1])
            }
        }
        visitingChargesTv.text = "%s %d".format(getString(R.string.rupee_sym), homeCollectionCharges)
        patient?.patientType?.let {
            (presenter as PhleboPresenter).loadConfig(
                "patient_type",
                it.toInt(),
                613
            )
        }
        tvTaskSummaryEmail.text = if (TextUtils.isEmpty(patient?.email)) "--" else patient?.email

        // Slot, payment, remark, gender and address rows stay hidden until updateUI shows them
        // after a slot is chosen.
        setVisibility(View.GONE)

        // UploadDocumentsAdapter setup
        if (adapter == null) {
            // Created only once, so repeated binds keep the uploaded documents.
            val handler = ImageSelectionHelper(this)
            activityResultHandler = handler
            adapter = UploadDocumentsAdapter(this, handler).apply {
                orderId = orderId2
            }
            rvTaskDocumentsList.adapter = adapter
        }

        // prepare document list, one entry per document type
        val uniqueDocs = testInfoList
            .flatMap { it.requiredDocuments?.filterNotNull()?.asSequence() ?: emptySequence() }
            .distinctBy { it.docutypeId }
            .toCollection(ArrayList())
        // One entry per document type: distinctBy keeps the first document of each docutypeId
        // across all tests.
        adapter?.apply {
            editEnabled = true
            documents = uniqueDocs
            notifyDataSetChanged()
        }

        // click listeners
        taskSummaryIv.setOnClickListener(TaskSummaryClickListener(0, this))
        btnTaskSummaryCreateTask.setOnClickListener(TaskCreateClickListener(this))
        // The integer picks which action TaskSummaryClickListener performs for each view.
        tvTaskSummarySelectDiscount.setOnClickListener(TaskSummaryClickListener(1, this))
        tvPickUpDetailsSelectCoupon.setOnClickListener(TaskSummaryClickListener(2, this))
        removeCouponIcon.setOnClickListener(TaskSummaryClickListener(3, this))
        removeDiscountIcon.setOnClickListener(TaskSummaryClickListener(4, this))

        selectedTestsHolder.onItemInfoClick = OrderInfoPopup(this)

        // visiting charges
        ivEditVisitCharge.visibility =
            if (slotChargeTotal > 0) View.VISIBLE else View.GONE
        visitingChargesContainer.setOnClickListener(TaskSummaryClickListener(5, this))
        visitingChargesTv.setOnClickListener(TaskSummaryClickListener(6, this))

        // doctor search ViewModel
        mDoctorViewModel = ViewModelProvider(this).get(DoctorViewModel::class.java)
        doctorLiveData.observe(this, DoctorInfoObserver<Any>(this))

        // doctor-search inputs
        cbSelfSelection?.setOnClickListener(DoctorSearchClickListener(0, this))
        edtSearchDocCity?.setOnClickListener(DoctorSearchClickListener(1, this))
        // mDoctorViewModel is lateinit; the 618 reply uses it, so this must run first.
        mDoctorViewModel.status.observe(this, StatusObserver<Any>(this))
        btnDoctorSearch?.setOnClickListener(DoctorSearchClickListener(2, this))
        doctorDetailsIv?.setOnClickListener(ExpandToggleClickListener(this))

        // Doctor cities load on an IO thread, off the main thread.
        CoroutineScope(Dispatchers.IO).launch { DoctorCityLoader(this@TaskSummaryDetailsActivity).load() }

        // Without a patient no helper is made, and discountHelper stays uninitialized.
        patient?.let { patient ->
            val helper = PatientDiscountHelper()
            helper.initialize(
                mvpPresenter = presenter as PhleboPresenter,
                patient = patient,
                testInfoList = testInfoList,
                extraAmount = homeCollectionCharges.toFloat()
            ) { updatedTestInfoList, discountAmount, discountAmountPercent, discountAmountOfHcc, discountType, grossDiscount ->

                clearMap()

                // The helper must pass an ArrayList, or this cast throws ClassCastException.
                testInfoList = updatedTestInfoList as ArrayList<TestInfoItem>
                // actualAmount is the floored discount value plus the net amount; for example,
                // 149.7 and 850 give 999. The net amount becomes amountAfterDiscount and the gross
                // value becomes totalDiscount. Type 4006 stores the discount value as extraCharge;
                // any other type stores it as discountAmount.
                actualAmount = floor(discountAmountPercent) + discountAmount
                totalDiscount = grossDiscount
                amountAfterDiscount = discountAmount
                if (discountType == 4006) {
                    extraCharge = discountAmountPercent
                } else {
                    this@TaskSummaryDetailsActivity.discountAmount = discountAmountPercent
                }

                updateSubscriptionDiscount(this)
                totalOtherDiscountTv.text = "%s %.0f".format(getString(R.string.rupee_sym), actualAmount)
                visitingChargesTv.text = "%s %d".format(getString(R.string.rupee_sym), homeCollectionCharges)

                // For the generic label, the pending other discount's type is looked up among
                // configEntries by configValue; without a match the generic text stays.
                val discountTypeStr: String = if (getDiscountLabelRes(this) == R.string.other_discount) {
                        val discountTypeId = OtherDiscountHolder.otherDiscountRequest?.attributes?.discountInfo?.discountType ?: 0
                        configEntries
                            ?.find { it.configValue == discountTypeId.toString() }
                            ?.configLabel
                            ?: getString(R.string.other_discount)
                    } else {
                        getString(getDiscountLabelRes(this))
                    }

                // The patient-type row appears only for a positive discount, shown with two
                // decimals.
                if (discountAmountPercent > 0) {
                    totalPatientTypeDiscountTv.visibility = View.VISIBLE
                    totalPatientTypeDiscountAmountTv.visibility = View.VISIBLE
                    totalPatientTypeDiscountTv.text = discountTypeStr
                    totalPatientTypeDiscountAmountTv.text = "%s %.2f".format(
                        getString(R.string.rupee_sym),
                        discountAmountPercent
                    )
                } else {
                    totalPatientTypeDiscountTv.visibility = View.GONE
                    totalPatientTypeDiscountAmountTv.visibility = View.GONE
                }

                tvOrderTotalAmount.text = "%s %.0f".format(getString(R.string.rupee_sym), actualAmount)

                tvTaskSummaryTotalOrderPrice.text =
                    "%s %.0f".format(getString(R.string.rupee_sym), amountAfterDiscount)

                // Example: 850 after discount, totalDiscount 50 and charge 100 give 900; under a
                // free-HCC coupon the result is 800.
                tvNetPayableTotalAmount.text =
                    "%s %.0f".format(getString(R.string.rupee_sym), amountAfterDiscount - totalDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0 else homeCollectionCharges)

                tvTaskSummaryPymt.text =
                    "%s%.0f - %s".format(getString(R.string.rupee_sym), amountAfterDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0 else homeCollectionCharges, getString(R.string.not_paid))

                // UI refresh
                selectedTestsHolder.apply {
                    this.wellnessData = this@TaskSummaryDetailsActivity.wellnessData
                    testItems = updatedTestInfoList
                    notifyDataSetChanged()
                }
            }
            discountHelper = helper
            discountCallback = helper.callback
            helper.setWellnessData(wellnessData)
        }

        // With a coupon already applied, a new CouponPresenter is built from the current amounts
        // and tests, and removeCouponAndRefresh recomputes it. Each coupon update then re-requests
        // a pending other discount. Without a coupon, a pending other discount is requested
        // directly.
        CouponPresenter.appliedCoupon?.let {

            couponCode = it.code

            couponCalculator = CouponPresenter(orderId2, couponCode, homeCollectionCharges, patient!!, testInfoList, presenter as PhleboPresenter).apply {
                patientType = discountType
                callback = { updatedTestList, discountTotal, payableAmount, hcc, couponAmt, discountAmountFromTest ->

                    if (extraCharge == 0f && discountAmount == 0f) {
                        // When no other discount or extra charge is active, the coupon's totals
                        // become the order's totals.
                        actualAmount = discountTotal
                        amountAfterDiscount = payableAmount
                    }
                    if (CouponPresenter.appliedCoupon?.isFreeHcc != true) {
                        totalPatientTypeDiscountAmountTv.text = "%s %.0f".format(getString(R.string.rupee_sym), 0f)
                        extraCharge = 0f
                        actualAmount = discountTotal
                        amountAfterDiscount = payableAmount
                        discountHelper.discountInfo = null
                        selectedTestsHolder.apply {
                            testItems = updatedTestList
                            notifyDataSetChanged()
                        }
                        testInfoList = updatedTestList as ArrayList<TestInfoItem>
                    }
                    totalDiscount = discountAmountFromTest

                    updateSubscriptionDiscount(this@TaskSummaryDetailsActivity)

                    couponCode = CouponPresenter.appliedCoupon?.code
                    couponAmount = couponAmt


                    couponAmountTv.text = "%s %.0f".format(getString(R.string.rupee_sym), couponAmt)
                    tvTaskSummaryTotalOrderPrice.text =
                        "%s %.0f".format(getString(R.string.rupee_sym), payableAmount)
                    tvTaskSummaryPymt.text =
                        "%s%.0f - %s".format(getString(R.string.rupee_sym), hcc, getString(R.string.not_paid))

                    // show coupon views
                    couponAmountTv.visibility = View.VISIBLE
                    couponTv.visibility = View.VISIBLE

                    // show applied coupon code
                    tvPickUpDetailsSelectCoupon?.run {
                        text = "%s Applied".format(couponCode?.uppercase(Locale.getDefault()))
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_coupon, 0, 0, 0
                        )
                    }

                    removeCouponIcon.visibility = View.VISIBLE
                    if (OtherDiscountHolder.otherDiscountRequest != null) applyDiscount()
                }
            }

            wellnessData?.let {
                couponCalculator?.wellnessData = it
            }

            couponCalculator?.removeCouponAndRefresh(testInfoList)
        } ?: run {
            if (OtherDiscountHolder.otherDiscountRequest != null) {
                applyDiscount()
            }
        }

    }


// Part 6 of 8 of TaskSummaryDetailsActivity: the order-update and doctor-search dialogs, the error
// handling, and the handling of activity results for image, slot, slot-expiry, doctor and
// maternal-test selection. It uses these members declared in other parts:
// fun resetDiscount()
// fun updatePaymentViews()
// fun findViewCached(id: Int): View
    private var taskId = 1
    private var sampleLyt: TextInputLayout? = null

    /**
     * Opens the non-cancellable CreateTaskFragment after an order is saved, with the update data
     * and tests as arguments. Samples are hidden for a rescheduled order, and orderId serves as
     * its fallback task id.
     */
    fun showOrderUpdateDialog(
        responseObject: UpdateData?,
        patientPhoneNumber: String,
        orderId: String,
    ) {
        val orderDialog = CreateTaskFragment()
        orderDialog.hideSamples = isRescheduled
        if (responseObject != null) orderDialog.orderUpdateData = responseObject
        orderDialog.fallbackTaskId = orderId
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_ORDER", responseObject)
        bundle.putParcelableArrayList("testInfoList", testInfoList)
        orderDialog.arguments = bundle
        orderDialog.isCancelable = false
        orderDialog.show(supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
    }


    /**
     * Opens the doctor list only when it has entries; DoctorSelectedHandler gets both the sheet
     * and the activity.
     */
    fun showDoctorSearchDialog(searchString: String?, doctorsList: ArrayList<DoctorItem>?) {
        if (!doctorsList.isNullOrEmpty()) {
            val searchFragment = DoctorSearchFragment(searchString ?: "", doctorsList)
            searchFragment.doctorSelectedCallback = DoctorSelectedHandler(searchFragment, this)
            searchFragment.show(supportFragmentManager, TaskSummaryDetailsActivity::class.java.simpleName)
        }

    }

    /**
     * Handles failed calls by request code after onSetup. A failed 4002 makes the helper call
     * applyDiscount(0.0f, null) on the current tests. A refused other discount (4003) drops the
     * pending request. A 5003 error shows the server message for status 400 or a generic text,
     * forgets the coupon and restores the patient discount; 5004 only restores it. Other codes
     * show the message.
     */
    override fun onError(errorResponse: ErrorResponse) {
        onSetup()
        when (errorResponse.requestCode) {
            4002 -> {
                discountHelper.testInfoItemList = testInfoList
                discountHelper.applyDiscount(0.0f, null)
                return
            }
            4003 -> {
                Toast.makeText(this, errorResponse.message, Toast.LENGTH_SHORT).show()
                OtherDiscountDialog.otherDiscountRequest = null
            }

            5003 -> {
                val message = if ((errorResponse.status == 400)) {
                    errorResponse.message
                } else {
                    getString(R.string.coupon_cannot_appply)
                }
                this.showShortToast(message ?: "")
                couponCode = null
                CouponPresenter.appliedCoupon = null
                resetDiscount()
            }
            5004 -> resetDiscount()
            else -> Toast.makeText(this, errorResponse.message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Handles results by request code: 0 and 1 for image selection, 2001 for a chosen slot, 1212
     * for a chosen doctor, 617 for a cancelled payment and 619 for maternal test details.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       when {
            (resultCode == RESULT_OK && requestCode == 1) || requestCode == 0 -> {
                // Code 0 is forwarded whatever the result; code 1 is forwarded only on RESULT_OK.
                activityResultHandler?.onActivityResult(requestCode, resultCode, data)
            }
            (resultCode == RESULT_OK && requestCode == 2001) -> {
                // The slot from the slot screen sets the visiting charge: its price, or the custom
                // charge, times hcFactorCharge. Example: price "120.0", no custom charge and
                // factor 1 give 120 and slotChargeTotal 240; custom 80 with factor 2 gives 160.
                slotInfo = data?.extras?.getParcelable("slotInfo") as SlotInfo?
                homeCollectionCharges = slotInfo?.slotCharge?.toFloatOrNull()?.toInt() ?: 0
                if (customVisitCharge >= 0)
                    homeCollectionCharges = customVisitCharge.toInt()
                homeCollectionCharges *= hcFactorCharge
                slotInfo?.run {
                    val fromTime = fromTime?.let { DateHelper.formatSlotTime(it) }
                    val toTime = toTime?.let { DateHelper.formatSlotTime(it) }
                    (findViewCached(R.id.tvTaskSummarySlotValue) as TextView).text =
                        getString(R.string.slot_time, fromTime, toTime)
                    (findViewCached(R.id.visitingChargesTv) as TextView).text =
                        if (CouponPresenter.appliedCoupon?.isFreeHcc == true) {
                            String.format("%s %d", getString(R.string.rupee_sym), 0)
                        } else String.format("%s %d", getString(R.string.rupee_sym), homeCollectionCharges)
                }

                val applicationContext = applicationContext
                // A running countdown is stopped first, so the service starts again for the new
                // slot.
                if (CountDownTimerService.isTimerRunning)
                    CountDownTimerService.stopCountDownService(applicationContext)
                applicationContext.startService(
                    Intent(
                        applicationContext,
                        CountDownTimerService::class.java
                    )
                )
                // this screen shows the countdown (onCountDownUpdate): it listens for the service's broadcast
                registerCountDownReceiver()
                slotChargeTotal = if (hcFactorCharge < 2) homeCollectionCharges * 2
                else homeCollectionCharges
                if (homeCollectionCharges > 0) {
                    (findViewCached(R.id.ivEditVisitCharge) as ImageView).visibility = View.VISIBLE
                } else (findViewCached(R.id.ivEditVisitCharge) as ImageView).visibility = View.GONE

                // A free-HCC coupon covers the new charge, so the coupon amount shown equals it.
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

                // 611 makes the next press submit with the reserved slot; the hidden rows are then
                // shown and the page scrolls to the top.
                nextAction = 611
                updateUI()
                (findViewCached(R.id.parentLyt) as NestedScrollView).scrollTo(0,0)
            }
            (resultCode == RESULT_OK && requestCode == 1212) -> {
                // Only a result carrying doctorInfo changes the chosen doctor.
                if (data != null && data.extras?.containsKey("doctorInfo") == true) {
                    doctorLiveData.value = data.extras?.getParcelable("doctorInfo")
                    val speciality = data.extras?.getString("speciality")
                }
            }
            (resultCode == RESULT_CANCELED && requestCode == 617) -> {

                // Payment was cancelled. If the reserved slot has expired meanwhile, the slot and
                // countdown are cleared, the button asks for a slot again, and the back-to-home
                // item returns.
                var preferenceStore = PreferenceStore.instance
                if (preferenceStore == null) preferenceStore = PreferenceStore(null)
                PreferenceStore.instance = preferenceStore
                val slotBlockTime = preferenceStore.getString("SlotExpiryTime")
                val slotBlockTimeText = "task slotBlockTime ::::::::::: $slotBlockTime"
                if (slotBlockTime.isNotEmpty()) {
                    val currentCalendar = Calendar.getInstance()
                    val calendarText = "slotCalendar ::::::::::: $currentCalendar"
                    val format =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val msDiff =
                        (currentCalendar.timeInMillis - (format.parse(slotBlockTime)?.time ?: 0L))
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
               // Stored here and sent with maternal tests by buildAttributesWithNewSlot.
               maternalTestDetails = data?.extras?.getParcelable("extraMaternalDetails")

           }
        }
    }

    /**
     * Returns the current tests, the patient and discountType (under patientid) with From 12 to
     * the caller; with no tests the result is left unset.
     */
    override fun onBackPressed() {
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
    var cityName: String? = null
    var orderTypesData: String? = null


    /**
     * Reads the order from extras, requests discount types when online, and builds the
     * other-parameters list with an LMP date picker. It then binds according to the order kind:
     * child orders at once; orders without a slot after requesting today's slots (612) when
     * online; orders with a reserved slot after computing their charge. It also places the patient
     * on the map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_summary)
        val toolBar: Toolbar = findViewCached(R.id.toolBar)
        setupToolbar(toolBar, true, true)
        setToolbarTitle(resources.getString(R.string.task_summary))


        doctorSearchField = findViewById(R.id.edtDoctorSearchName)
        citySearchLayout = findViewById(R.id.inputDoctorSearch)
        paymentRadioButton = findViewById(R.id.cbSelfSelection)

        intent?.extras?.run {

            patient = getParcelable("patientDetails")
            orderId = getString("orderId")
            orderId2 = orderId
            // testInfoList is required; a missing extra throws on !!.
            testInfoList = getParcelableArrayList("testInfoList")!!
            childOrder = getBoolean("isChildOrder", false)
            screenMode = getInt("screenMode", 1)
            saveMode = screenMode
            hcFactorCharge = getInt("hcFactorCharge", 1)
            homeCollectionCharges = getInt("homeCollectionCharge", 0)
            slotInfo = getParcelable("slotInfo")
            orderInfo = getParcelable("orderInfo")
            customVisitCharge = getFloat("specialHcCharge", -1f)


            covidSymptom = getParcelable("extraCovidParam")
            wellnessData = getParcelable("extraWellnessData")
            orderTypesData = getString("extraOrderTypesData")
        }

        discountType = patient?.patientType ?: 0

        with(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            activeNetworkInfo?.run {
                if (isConnected)
                    (presenter as PhleboPresenter)
                        .loadConfigList("discountTypes", 603)
            }
        }

        /**Other Parameters*/
        val orderParamList: ArrayList<ParametersItem> = ArrayList()
        var isMaternalTestAlreadyPresent = false

        // Records whether any test is maternal; if one is, no separate date entry is added.
        testInfoList.iterator().run {
            while (hasNext()) {
                val next = next()
                if (next.maternalTest == true) {
                    isMaternalTestAlreadyPresent = true
                    break
                }
            }
        }

        // Example: date-mandatory tests T1 and T2 and no maternal test. T1 adds its parameters
        // plus one date entry; T2 adds only its parameters.
        testInfoList.filter { it.maternalTest != true }.forEach {
            it.parameters?.run {
                orderParamList.addAll(this)
            }

            if (it.testDateMandatory == 1 && !isMaternalTestAlreadyPresent) {
                isMaternalTestAlreadyPresent = true

                orderParamList.add(
                    ParametersItem(
                        testCode = it.testCode,
                        testDateMandatory = it.testDateMandatory,
                        fromDays = it.fromDays,
                        toDays = it.toDays,
                        param_name = it.name,
                        lmpDate = it.lmpDate
                    )
                )
            }
        }

        if (orderParamList.isNotEmpty()) {
            findViewCached<CardView>(R.id.cvOtherDetails).visibility = View.VISIBLE

            orderDetails = OtherParamsAdapter().apply {
                parametersItems = orderParamList
                testItems = testInfoList

                // The picker allows dates from max(fromDays, toDays) to min(fromDays, toDays) days
                // ago, whichever way round they come. Example: 7 and 30 allow 30 to 7 days ago,
                // and the picker opens on the earliest date.
                setRangeCallback { fromDays, toDays, position ->
                    dismissKeyboard()

                    val today = Calendar.getInstance()
                    val maxCal: Calendar
                    if (fromDays < toDays) {
                        today.add(Calendar.DAY_OF_YEAR, -toDays)
                        maxCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -fromDays) }
                    } else {
                        today.add(Calendar.DAY_OF_YEAR, -fromDays)
                        maxCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -toDays) }
                    }

                    DatePickerDialog(
                        this@TaskSummaryDetailsActivity,
                        LmpDateSetListener(this@TaskSummaryDetailsActivity, position),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
                    ).apply {
                        this.datePicker.minDate = today.timeInMillis
                        this.datePicker.maxDate = maxCal.timeInMillis

                        show()
                    }
                }
            }
            findViewCached<RecyclerView>(R.id.rvOtherDetailsList).adapter = orderDetails
        } else {
            findViewCached<CardView>(R.id.cvOtherDetails).visibility = View.GONE
        }

        // Child orders start with action 615 and no visiting charge, and bind without loading
        // slots.
        if (childOrder) {
            nextAction = 615
            homeCollectionCharges = 0

            findViewCached<TextView>(R.id.visitingChargesTv).text = String.format(
                "%s %d",
                getString(R.string.rupee_sym),
                homeCollectionCharges
            )

            bindSummaryViews()
        } else {
            if (slotInfo == null) {
                val simpleDateFormatHrs = SimpleDateFormat("HH", Locale.US)
                val simpleDateFormatMins = SimpleDateFormat("mm", Locale.US)
                // getSlotRange receives the current minutes, then the hours, and returns the from
                // and to times.
                slotTimes = DateHelper.getSlotRange(
                    simpleDateFormatMins.format(Date()),
                    simpleDateFormatHrs.format(Date())
                )

                with(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
                    if (activeNetworkInfo?.isConnected == true) {
                        // Online, slots are requested and the 612 reply binds the screen; offline,
                        // the screen binds with no slot match.
                        onReady()

                        var preferenceStore = PreferenceStore.instance
                        if (preferenceStore == null) {
                            preferenceStore = PreferenceStore()
                        }
                        PreferenceStore.instance = preferenceStore
                        val cityId = preferenceStore.getString("cityId")
                        (presenter as PhleboPresenter).loadSlotsAvailable(
                            SlotAvailableRequest(
                                SlotAttributes(
                                    date = DateHelper.formatDate(System.currentTimeMillis()),
                                    address = Address(
                                        country = patient?.address?.country,
                                        pincode = patient?.address?.pincode,
                                        society = "",
                                        address = patient?.address?.address,
                                        city = patient?.address?.city,
                                        street = patient?.address?.street,
                                        latitude = patient?.address?.latitude,
                                        hNo = patient?.address?.hNo,
                                        locality = patient?.address?.locality,
                                        state = patient?.address?.state,
                                        longitude = patient?.address?.longitude
                                    ),
                                    patientType = patient?.patientType,
                                    locality = patient?.address?.locality,
                                    bookingType = "Regular",
                                    orderType = orderTypesData,
                                    cityId = cityId
                                )
                            ),
                            612
                        )
                    } else {
                        bindSummaryViews()
                    }
                }
            } else {
                // With a reserved slot, the next press submits it (611). The charge is its price
                // times hcFactorCharge unless a custom charge replaces the price. Example: "60"
                // with factor 1 gives 60 and slotChargeTotal 120.
                nextAction = 611
                homeCollectionCharges =
                    (slotInfo?.slotCharge?.toFloatOrNull()?.toInt()?.times(hcFactorCharge)) ?: 0

                customVisitCharge.let { charge ->
                    if (charge >= 0) {
                        homeCollectionCharges = charge.toInt() * hcFactorCharge
                    }
                }

                slotChargeTotal =
                    if (hcFactorCharge < 2) homeCollectionCharges * 2 else homeCollectionCharges
                    bindSummaryViews()

            }
        }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.addressLocationInMap) as SupportMapFragment?

        mapFragment?.getMapAsync(object : com.google.android.gms.maps.OnMapReadyCallback {
            override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
                try {
                    patient?.run {
                        // Unless both coordinates parse as numbers, the map gets no marker and
                        // keeps its default camera.
                        val lat = this.address?.latitude?.toDoubleOrNull()
                        val lng = this.address?.longitude?.toDoubleOrNull()

                        if (lat == null || lng == null) {
                            return
                        }

                        val pos = LatLng(lat, lng)
                        val markerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker()

                        val marker = MarkerOptions().apply {
                            flat(true)
                            icon(markerIcon)
                            anchor(1F, 1F)
                            position(pos)
                        }
                        map.addMarker(marker)

                        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pos, 15F))
                        map.uiSettings.setZoomControlsEnabled(true)
                    }
                } catch (e: Exception) {
                    // Map setup failures are only printed.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds one OrderDetail per test from its current amounts, taking patient id, offline flag
     * and unique order id from the last 602 reply; the offline flag falls back to the patient's.
     * Amount strings are parsed with toFloat, so a non-numeric value throws NumberFormatException.
     */
    fun buildOrderDetails(): List<OrderDetail> {
        val orderDetailsList = ArrayList<OrderDetail>()
        testInfoList.forEach { test ->
            val discount = test.couponItemDiscount?.toFloat()
            val fixedPrice = test.unitPrice?.toFloat()

            orderDetailsList += OrderDetail(
                testCode = test.testCode,
                patientId = updateData?.patientId,
                isOffline = updateData?.offline ?: patient?.offline,
                processingLab = "LSP",
                orderUniqueId = updateData?.orderUniqueId,
                discountPercentage = test.orderDiscountPercentage?.toFloat(),
                netAmount = test.netAmount?.toFloat(),
                couponItemDiscount = discount,
                unitPrice = fixedPrice,
                supplementaryTestCount = test.supplementaryTestCount,
                supplementaryParentTest = test.supplementaryParentTest,
                name = test.name
            )
        }
        return orderDetailsList
    }
    lateinit var cityId: String
    var totalAmount: Float = 0f
    var patientCount: Int = 1

    var isTermsMarked: Boolean = false

    /**
     * Saves an order locally and queues its upload. The request is tagged with the temporary order
     * id, offline flag, patient id and phlebo id, then inserted. When the insert returns a
     * positive row id, a matching TaskItem is also stored and the order dialog opens. The upload
     * work is enqueued either way.
     */
    fun saveAndCreateTaskInDb(taskReq: UpdateTaskOfflineReq, isNoInternetForOrder: Boolean) {
        lifecycleScope.launch {
            taskReq.tempOrderId = orderId ?: ""
            taskReq.attributes?.offline = isNoInternetForOrder
            taskReq.attributes?.patientId = patient?.id ?: patient?.patientId
            var preferenceStore = PreferenceStore.instance ?: PreferenceStore()
            PreferenceStore.instance = preferenceStore
            taskReq.phleboId = preferenceStore.getString("phleboId")
            var appDB: CreateTaskDao = PhleboDatabase.getInstance(this@TaskSummaryDetailsActivity).createTaskDao()
            val rawDaoType = appDB.insertTaskReq(taskReq)
            if (rawDaoType > 0) {
                val newPhleboTask = TaskItem()
                newPhleboTask.mTempId = orderId ?: ""
                newPhleboTask.isOfflineRecord = true
                newPhleboTask.id = taskReq.tempOrderId
                newPhleboTask.patientId = patient?.id
                newPhleboTask.orderId = arrayListOf(taskReq.tempOrderId)
                // apply changes the patient object itself, setting its patientId to its id or "".
                newPhleboTask.patientDetails = patient?.let { arrayListOf(it.apply { patientId = id ?: "" }) }
                // pickupId is a random UUID without its first four characters.
                newPhleboTask.pickupId = UUID.randomUUID().toString().removeRange(0, 4)
                newPhleboTask.amountAfterDisc = taskReq.attributes?.amountAfterDiscount?.toFloat()
                newPhleboTask.actualAmount = taskReq.attributes?.actualAmount?.toFloat()
                // The offline task records no visiting charge.
                newPhleboTask.homeCollectionCharges = 0f
                newPhleboTask.slotDate = taskReq.attributes?.slotInfo?.slotDate
                newPhleboTask.slotFromTime = taskReq.attributes?.slotInfo?.fromTime
                newPhleboTask.slotToTime = taskReq.attributes?.slotInfo?.toTime
                newPhleboTask.paymentStatus = 1
                newPhleboTask.taskType = 1
                newPhleboTask.orderDetails = buildOrderDetails()
                preferenceStore = PreferenceStore.instance ?: PreferenceStore()
                PreferenceStore.instance = preferenceStore
                newPhleboTask.phleboId = preferenceStore.getString("phleboId")
                appDB = PhleboDatabase.getInstance(this@TaskSummaryDetailsActivity).createTaskDao()
                appDB.insertTaskItem(newPhleboTask)
                patient?.phoneNumber?.let { phone ->
                    val responseObject = UpdateData(
                        address = com.peldevex.phlebo.network.response.orderSummary.Address(
                            latitude = patient?.latitude,
                            longitude = patient?.longitude,
                            pincode = patient?.address?.pincode,
                            address = patient?.address?.address,
                        ),
                        id = newPhleboTask.mTempId,
                        orderId = newPhleboTask.orderId,
                        orderTestId = newPhleboTask.orderId,
                        actualAmount = newPhleboTask.actualAmount,
                        offline = true,
                        amountAfterDisc = newPhleboTask.amountAfterDisc
                    )
                    orderId?.let { showOrderUpdateDialog(responseObject, phone, it) }
                }

            }
            onSetup()
            // Upload offline records once a network connection is available
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val updateTask = OneTimeWorkRequestBuilder<OfflineTaskUploadWork>()
                .setConstraints(constraints)
                .build()

            // Unique work named upload with KEEP: while one is pending or running, this request is
            // dropped. The work runs only with a network connection.
            WorkManager.getInstance(this@TaskSummaryDetailsActivity).enqueueUniqueWork("upload",
                ExistingWorkPolicy.KEEP, updateTask)
        }
    }

    /** After a slot is chosen, the patient, slot and payment rows that setVisibility(GONE) hid are shown. */
    fun updateUI() {
        setVisibility(View.VISIBLE)
    }

    /**
     * Shows or hides the gender, slot, payment, remark and address rows and the map container
     * together.
     */
    fun setVisibility(visibility: Int) {
        findViewById<TextView>(R.id.taskSummaryGenderTv).visibility = visibility
        findViewById<TextView>(R.id.taskSummarySlotTv).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryPatientGender).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummarySlotValue).visibility = visibility
        findViewById<TextView>(R.id.taskSummaryPaymentTv).visibility = visibility
        findViewById<TextView>(R.id.taskSummaryRemarksTv).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryPymt).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryRemark).visibility = visibility
        findViewById<TextView>(R.id.taskSummaryAddressTv).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryAddresss).visibility = visibility
        findViewById<FrameLayout>(R.id.flMapContainerSum)?.visibility = visibility
    }

    override fun onClick(v: View?) {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back_to_home, menu)
        menuItem = menu?.findItem(R.id.back_to_home)
        return true
    }

    /**
     * A relaunch flagged extraSlotExpired makes the button ask for a slot and sets nextAction to
     * 611.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.extras?.getBoolean("extraSlotExpired", false) == true) {
                val createTask: AppCompatButton =
                    findViewById(R.id.btnTaskSummaryCreateTask)
                createTask.text = getString(R.string.select_slot)
                nextAction = 611
            }
        }
    }

    /**
     * Home acts like the back key. back_to_home asks for confirmation first. An order sent on the
     * 611 path has its slot unblocked online (the 616 reply closes the screen), or a snackbar
     * appears offline. Any other order clears the stored slot and goes home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.back_to_home -> {
                val message =
                    resources.getString(R.string.alert_msg_back_to_home)
                val positiveButton =
                    resources.getString(R.string.yes)
                val negativeButton =
                    resources.getString(R.string.no)
                showConfirmDialog(
                    message,
                    positiveButton,
                    negativeButton,
                    { action ->
                        if (action == 0){
                            if (isRescheduled){
                                val connectivityManager =
                                    baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected)) {
                                    (presenter as PhleboPresenter).unblockSlot(
                                        UnBlockRequest(UnBlockAttributes(orderId)),
                                        616
                                    )
                                } else {
                                    val message =
                                        getString(R.string.alert_internet_not_available)
                                    showSnackbar(message, findViewById<TextView>(R.id.totalOtherDiscountTv))
                                }
                            }else {
                                val preferenceStore = PreferenceStore.instance ?: PreferenceStore()
                                PreferenceStore.instance = preferenceStore
                                preferenceStore.putString("SlotExpiryTime", "")
                                slotInfo = null
                                openHomeScreen()
                            }
                        }
                    },
                    false
                )
                return true
            }
        }

        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded to the image helper when it exists.
        activityResultHandler?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    /**
     * Dials the patient's number, or an empty string when there is none.
     */
    fun taskSummaryCallOnClick(view: View) {
        dialPhone(patient?.phoneNumber?:"")
    }

    /**
     * Debug lines of the response handling go to logcat under this screen's name.
     */
    private fun Debug(message: String) {
        Log.d("TaskSummaryDetails", message)
    }
}
