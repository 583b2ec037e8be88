package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.MenuItem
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
import app.phlebo.core.ui.helpers.SelectedTestsHolder
import app.combined.DoctorViewModel
import app.ui.listeners.CancelDialogListener
import app.ui.listeners.CreateTaskButtonUpdater
import app.ui.listeners.PlaceholderDialogClickListener
import app.ui.listeners.TaskSummaryNetworkHandler
import app.ui.listeners.VisitChargeDialogClickListener
import app.ui.listeners.VisitingChargeTextWatcher
import app.phlebo.core.ui.listeners.discountCallback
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

class TaskSummaryDetailsActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {


    override fun onCountDownUpdate(time: String, isCountDownStopped: Boolean) {
        // Stores the created instance back, so later reads share one PreferenceStore.
        val prefs = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = prefs
        val s1 = prefs.getString("SlotExpiryTime")
        if (s1.length > 0) {
            val instance = Calendar.getInstance()
            // The 'Z' is a quoted literal, not a zone pattern, so the UTC zone must be set on the
            // next line or the stored time would be read as local time.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            // A string that doesn't match the pattern throws ParseException here rather than
            // yielding null.
            val date: Date? = format.parse(s1)
            // A positive value means the reserved slot has expired, e.g. expiry 10:00:00.000 UTC
            // and now 10:00:05 UTC gives 5000 ms.
            val l1 = instance.timeInMillis - (date?.time ?: 0L)
            // Once expired, nextAction goes back to -1, so the next tap on the button starts over
            // with slot selection.
            if (l1 > 0L) {
                nextAction = -1
                val button =
                    findViewById<AppCompatButton>(com.peldevex.phlebo.R.id.btnTaskSummaryCreateTask)
                button.text = getString(com.peldevex.phlebo.R.string.select_slot)
                val s2 = " -----------" + l1 + "----------"
            }
        }
        // The countdown row is shown and updated on every tick, whether or not the slot has
        // expired.
        val layout = findViewById<LinearLayout>(com.peldevex.phlebo.R.id.slotExpiryLyt)
        layout.visibility = 0
        val view = findViewById<TextView>(com.peldevex.phlebo.R.id.tvSlotTime)
        view.text = time
    }

    /**
     * processTaskUpdate casts presenter to PhleboPresenter, so this must keep returning that type.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)

    fun applyDiscount() {
        val systemService = this.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = systemService.activeNetworkInfo
        // Without an active connection no discount is requested and the current values stay as
        // they are.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            val y = this.testInfoList
            var allPackage = true
            for (item in y) {
                // An empty test list leaves allPackage true, so package discounts are fetched.
                if (item.isPackage() == false) {
                    allPackage = false
                    break
                }
            }
            if (allPackage) {
                val b1 = discountHelper
                b1.callback = discountCallback
                b1.fetchPackageDiscounts()
            } else {
                val b1 = discountHelper
                b1.callback = discountCallback
                b1.fetchTestDiscounts(this.orderId2, selectedTestsHolder.testItems)
            }
        }
    }

    fun resetDiscount() {
        // The attributes are rebuilt with the new slot before the discounts are refreshed for the
        // selected tests.
        buildAttributesWithNewSlot()
        val b1 = discountHelper
        b1.refreshDiscounts(selectedTestsHolder.testItems)
    }

companion object {
        @JvmField
        var slotInfo: SlotInfo? = null

        @JvmStatic
        fun processTaskUpdate(activity: TaskSummaryDetailsActivity) {
            if (activity.childOrder) {
                if (activity.saveMode == 2) {
                    activity.nextAction = 611
                } else {
                    activity.nextAction = 610
                }
            } else if (activity.nextAction == -1) {
                val n2 = SelectTaskTypeFragment()
                val e1 = TaskSummaryNetworkHandler(n2, activity)
                n2.onNowCallback = e1
                n2.show(
                    activity.supportFragmentManager,
                    SelectTaskTypeFragment::class.java.simpleName
                )
            }
            val i1 = activity.nextAction
            var s1 = ""
            if (i1 == 611) {
                if (activity.validateInputs()) {
                    var prefs = PreferenceStore.instance ?: PreferenceStore(null)
                    PreferenceStore.instance = prefs
                    val s2 = prefs.getString("SlotExpiryTime")
                    val k2: PhleboPresenter
                    val request: UpdateTaskRequest
                    // The expiry check applies only to a non-child order that arrives here with
                    // nextAction already at 611. Child orders skip it and always send the update.
                    if (s2.length > 0 && !activity.childOrder) {
                        val instance = Calendar.getInstance()
                        val format =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        val date: Date? = format.parse(s2)
                        // The reserved slot has expired
                        if (instance.timeInMillis - (date?.time ?: 0L) > 0L) {
                            val string = activity.getString(com.peldevex.phlebo.R.string.proceed_label)
                            activity.showAlertDialog(
                                "", string, "", CreateTaskButtonUpdater(activity)
                            )
                            // An expired slot stops the update before saveMode or isRescheduled
                            // change. The user must confirm through the proceed dialog.
                            return
                        }
                        activity.showProgress()
                        activity.saveMode = 2
                        activity.isRescheduled = true
                        k2 = activity.presenter as PhleboPresenter
                        val w = activity.orderId2
                        // A null orderId2 sends the update with an empty id.
                        if (w != null) {
                            s1 = w
                        }
                        request = UpdateTaskRequest(activity.buildAttributesForParentOrder())
                    } else {
                        activity.showProgress()
                        activity.saveMode = 2
                        activity.isRescheduled = true
                        k2 = activity.presenter as PhleboPresenter
                        val w = activity.orderId2
                        if (w != null) {
                            s1 = w
                        }
                        request = UpdateTaskRequest(activity.buildAttributesForParentOrder())
                    }
                    // Request code 602 is shared with the 610/615 path below, so both are handled
                    // as the same response.
                    k2.updateTask(s1, request, 602)
                }
            } else if (i1 == 610 || i1 == 615) {
                // Only 610 clears isRescheduled; 615 keeps whatever value it already had.
                if (i1 == 610) {
                    activity.isRescheduled = false
                }
                val systemService = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = systemService.activeNetworkInfo
                val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
                // A null patientItem counts as not online, so such a task always takes the offline
                // save path.
                val isOnlinePatient = activity.patientItem?.offline == false
                // Validation runs before either save path. On failure nothing is sent or stored,
                // and no progress is shown.
                if (!activity.validateInputs()) {
                    return
                }
                if (isConnected && isOnlinePatient) {
                    activity.showProgress()
                    val k2 = activity.presenter as PhleboPresenter
                    val w = activity.orderId2
                    if (w != null) {
                        s1 = w
                    }
                    val request = UpdateTaskRequest(activity.buildAttributes())
                    k2.updateTask(s1, request, 602)
                } else {
                    // Stored locally; the flag is false only for an online patient without network
                    val req = UpdateTaskOfflineReq(attributes = activity.buildAttributes())
                    activity.saveOfflineTask(req, !isOnlinePatient)
                }
            }
        }

        @JvmStatic
        fun setDoctorSearchEnabled(activity: TaskSummaryDetailsActivity, enabled: Boolean) {
            // A null search field is skipped, but the search button is still toggled.
            activity.doctorSearchField?.let {
                it.isEnabled = enabled
                it.isClickable = enabled
                it.isFocusableInTouchMode = enabled
            }
            val button = activity.findViewById<Button>(com.peldevex.phlebo.R.id.btnDoctorSearch)
            button.isEnabled = enabled
            button.isClickable = enabled
        }

        @JvmStatic
        fun getDiscountLabelRes(activity: TaskSummaryDetailsActivity): Int {
            val prefs = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = prefs
            val s1 = prefs.getString("dataAreaCode")
            val i1: Int = if (activity.discountType == 1 && s1 == "live") {
                com.peldevex.phlebo.R.string.senior_citizen_disc
            } else {
                val h0 = activity.discountType
                when (h0) {
                    5 -> com.peldevex.phlebo.R.string.doctor_disc
                    2 -> com.peldevex.phlebo.R.string.corporate_disc
                    3 -> com.peldevex.phlebo.R.string.lpl_employee_disc
                    else -> com.peldevex.phlebo.R.string.other_discount
                }
            }
            return i1
        }

        @JvmStatic
        fun updateSubscriptionDiscount(activity: TaskSummaryDetailsActivity) {
            // "%.0f" rounds to whole units, e.g. 149.6 is shown as 150 after the rupee_sym text.
            // Visibility 0 is VISIBLE and 8 is GONE. Zero or a negative total hides both views.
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

        @JvmStatic
        fun showVisitingChargeDialog(activity: TaskSummaryDetailsActivity) {
            val view: View = LayoutInflater.from(activity)
                .inflate(com.peldevex.phlebo.R.layout.layout_et_visiting_charge, null as ViewGroup?)
            val text = view.findViewById<EditText>(com.peldevex.phlebo.R.id.etVisitingCharge)
            val s1 = activity.homeCollectionCharges.toString()
            text.setText(s1)
            text.setSelection(s1.length)
            text.addTextChangedListener(VisitingChargeTextWatcher(activity, text))
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Enter Visiting Charge")
            builder.setCancelable(false)
            builder.setView(view)
            builder.setPositiveButton("OK", PlaceholderDialogClickListener())
            builder.setNegativeButton("Cancel", CancelDialogListener())
            val dialog = builder.create()
            dialog.show()
            val button = dialog.getButton(-1)
            button.setOnClickListener(VisitChargeDialogClickListener(activity, text, dialog))
        }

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
    var childOrder = false
    var isRescheduled = false

    var createTaskEnabled = false
    var updateData: UpdateData? = null
    var selectedIndex: Int = 0
    var couponCode: String? = null

    var city: CityEntity? = null
    var selectedValue: String? = null
    lateinit var discountHelper: PatientDiscountHelper
    var couponCalculator: CouponPresenter? = null

    var activityResultHandler: ImageSelectionHelper? = null
    var analytics: DoctorViewModel? = null
    var commonUtils: CommonUtils? = null
    var repository: DataRepository? = null
    var menuItem: MenuItem? = null
    var orderInfo: OrderInfoItem? = null
    var selectedSlot: SlotItemModel? = null
    var selectedPosition: Int = 0

    var doctorSearchField: EditText? = null
    var citySearchLayout: TextInputLayout? = null
    var paymentRadioButton: RadioButton? = null
    var customVisitCharge: Float = -1.0f
    var covidSymptom: CovidSymptom? = null
    var maternalTestDetails: MaternalTestDetails? = null
    var discountType: Int = 0

    var wellnessData: WellnessData? = null
    var selectedOption: String? = null
    var timestamp: Long = 0L
    var isUpdated = false
    var configList: List<ConfigEntity>? = null

    var orderId2: String? = null

    var actualAmount: Float = 0.0f
    var amountAfterDiscount: Float = 0.0f
    var extraCharge = 0f
    var couponAmount = 0f
    var homeCollectionCharges: Int = 0
    var discountAmount = 0f
    var totalDiscount = 0f
    var slotChargeTotal: Int = 0
    var count: Int = 1
    var patientItem: PatientItem? = null

    var testInfoList: ArrayList<TestInfoItem> = ArrayList()
    val selectedTestsHolder = SelectedTestsHolder()

    /**
     * -1 means no task type chosen yet; processTaskUpdate acts on 610, 611 and 615.
     */
    var nextAction = -1
    var slotsLiveData = MutableLiveData<ArrayList<SlotItemModel>>()
    var selectedText: Array<String> = arrayOf(String())

    val modelFactory by lazy { SummaryModelFactory() }
    val selectedDoctor = MutableLiveData<DoctorItem>()

    var currentPage = 1
    var defaultLimit = 20
    var doctorItems = ArrayList<DoctorItem>()

    /**
     * processTaskUpdate sets this to 2 before a parent update, and a child order then maps to 611.
     */
    var saveMode: Int = 1
}
