/*
 * Runs the pickup screen for one task: it reads the task id from the intent, asks the presenter
 * for the task and two config lists, and fills the views when the replies reach onSuccess, which
 * routes each reply by its request code. showTask is the centre of the flow: it copies the task's
 * amounts into the money fields, rebuilds the test list, sets up PatientDiscountHelper and, when a
 * coupon code exists, a CouponPresenter, then refreshes the prices and asks for the patient's
 * documents. The money fields are shared by updatePrices, updateNetPayable and updateTask, so any
 * change to an amount needs a price refresh afterwards to show on screen. Edits made on the screen
 * reach the server through updateTask, and the replies with codes 1013 or 1024 end edit mode and
 * load the task again. loadTask, updateTask and the discount removal call onReady before they
 * send, and both onSuccess and onError start with onSetup.
 */
package com.peldevex.phlebo.ui.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderTestsAdapter
import app.coupon.CouponPresenter
import app.coupon.PatientDiscountHelper
import app.network.callback.BasePresenterActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.prefs.ImageSelectionHelper
import app.prefs.PreferenceStore
import app.ui.fragments.CameraGalleryFragment
import app.ui.fragments.CorporateSearchFragment
import app.ui.fragments.DoctorSearchFragment
import app.ui.fragments.EmployeeValidationFragment
import app.ui.fragments.ModifyOrCancelFragment
import app.ui.listeners.BaseActivity
import app.ui.listeners.CancelOrderConfirmHandler
import app.ui.listeners.DebouncedClickListener
import app.ui.listeners.DoctorNameObserver
import app.ui.listeners.EnableSaveAction
import app.ui.listeners.ImageUploadHandler
import app.ui.listeners.OrderInfoPopupShower
import app.ui.listeners.PatientTypeClickListener
import app.ui.listeners.PickUpDateSetListener
import app.ui.listeners.PickUpItemHandler
import app.ui.listeners.PickUpTimeSelectCallback
import app.ui.listeners.UploadFileItem
import app.ui.otherparams.OtherParamsAdapter
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskAttributes
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskRequest
import com.peldevex.phlebo.network.request.patient.change.PatientChangeAttributes
import com.peldevex.phlebo.network.request.patient.change.PatientChangeRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.corporate.CorporateItem
import com.peldevex.phlebo.network.response.corporate.validation.ValidationData
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.doctor.DoctorResponse
import com.peldevex.phlebo.network.response.orderSummary.DiscountInfo
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.patient.docs.PatientDocumentResponse
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.task.TaskListResponse
import com.peldevex.phlebo.network.response.tests.ParametersItem
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData
import kotlin.jvm.internal.Ref
import java.util.Calendar

/**
 * The pickup screen of one task (started with "taskId" and "From"; OrderHistoryActivity passes
 * "extraOrderId"): loads the task, shows the patient, documents, tests, slot, visiting charge and
 * prices, and from here the phlebotomist edits the order (patient type, coupon, other discount,
 * tests, slot, visit charge, doctor), starts the journey, collects samples or takes payment.
 */
class PickUpDetailsActivity : BasePresenterActivity<Presenter<ResponseListener>>() {

    companion object {
        const val SENTINEL = -1
        const val DEFAULT_INDEX = 0
        const val DEFAULT_CODE = 0

        /**
         * Request codes handed to the presenter; onSuccess matches the same values to send each
         * reply to the right branch.
         */
        private const val REQUEST_TASK = 1010
        private const val REQUEST_DOCUMENTS = 1022
        private const val REQUEST_STATUS = 1040

        /** Opens the camera/gallery sheet; the picked image lands in [imageView] and shows [deleteView]. */
        @JvmStatic
        fun openImageChooser(activity: PickUpDetailsActivity, imageView: ImageView, deleteView: ImageView) {
            // The sheet, the helper and the activity are linked here before the sheet is shown, so
            // that the picked image can reach ImageUploadHandler.
            val fragment = CameraGalleryFragment()
            val helper = ImageSelectionHelper(activity)
            helper.onBitmapScaled = ImageUploadHandler(activity, fragment, imageView, deleteView)
            fragment.imageSelectionHelper = helper
            // The helper is also kept on the activity because onRequestPermissionsResult and
            // onActivityResult pass their results on to it.
            activity.imageSelectionHelper = helper
            fragment.show(activity.supportFragmentManager, CameraGalleryFragment::class.java.simpleName)
        }

        /** Date picker of a test parameter (e.g. LMP date) between [fromDays] and [toDays] ago. */
        @JvmStatic
        fun showDatePicker(activity: PickUpDetailsActivity, fromDays: Int, toDays: Int, position: Int) {
            // The keyboard is hidden first so that it does not cover the dialog.
            activity.dismissKeyboard()
            val minCal = Calendar.getInstance()
            val maxCal = Calendar.getInstance()
            // maxOf and minOf make the argument order irrelevant: with fromDays 0 and toDays 30,
            // the earliest date is 30 days ago and the latest is today.
            minCal.add(Calendar.DAY_OF_YEAR, -maxOf(fromDays, toDays))
            maxCal.add(Calendar.DAY_OF_YEAR, -minOf(fromDays, toDays))
            // The dialog opens on the earliest allowed date, and PickUpDateSetListener gets the
            // parameter row position so that the picked date goes back to that row.
            DatePickerDialog(
                activity, PickUpDateSetListener(activity, position),
                minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH), minCal.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // These bounds keep the user from picking any day outside the range worked out
                // above.
                datePicker.minDate = minCal.timeInMillis
                datePicker.maxDate = maxCal.timeInMillis
                show()
            }
        }

        /** Removes the applied coupon when a network is connected. */
        @JvmStatic
        fun fetchIfConnected(activity: PickUpDetailsActivity) {
            // With no network the user only gets a toast and nothing is sent.
            if (!activity.isConnected()) {
                activity.showToast(activity.getString(R.string.alert_internet_not_available))
                return
            }
            // The existing coupon presenter is reused when there is one; otherwise one is built
            // from the task, and createCouponPresenter stores it in presenter2. If there is
            // neither a presenter nor a task, nothing happens.
            val coupon = activity.presenter2 ?: activity.taskItem?.let { activity.createCouponPresenter(it) }
            coupon?.let {
                activity.onReady()
                // A coupon code held on the screen takes priority over the code saved on the task.
                it.couponCode = activity.couponCode2 ?: activity.taskItem?.couponInfo?.code
                it.patientType = activity.taskItem?.patientType ?: 0
                it.cancelCoupon()
            }
        }

        /** Removes the applied other discount when a network is connected. */
        @JvmStatic
        fun submitOtherDiscount(activity: PickUpDetailsActivity) {
            if (!activity.isConnected()) {
                activity.showToast(activity.getString(R.string.alert_internet_not_available))
                return
            }
            // The shared request in BaseActivity is used when one is set, otherwise an empty
            // request is sent; the 4005 branch of onSuccess clears that shared request again.
            val request = BaseActivity.otherDiscountRequest ?: OtherDiscountRequest()
            activity.onReady()
            (activity.presenter as PhleboPresenter).removeOtherDiscount(request, 4005)
        }

        /** Shows or hides the details of the selected doctor. */
        @JvmStatic
        fun setViewsVisibility(activity: PickUpDetailsActivity, visibility: Int) {
            // visibility takes the View constants such as View.VISIBLE or View.GONE.
            activity.findViewCached(R.id.lytDoctorDetails)?.visibility = visibility
        }

        /** Shows the documents already on the patient in the front and back slots. */
        @JvmStatic
        fun updateDocumentsList(activity: PickUpDetailsActivity) {
            // The layout must contain both attachment views, because a null from findViewCached
            // would fail the non-null casts below.
            val docs = activity.documents
            val front = activity.findViewCached(R.id.ivPickUpDetailsFrontAttachment) as ImageView
            val back = activity.findViewCached(R.id.ivPickUpDetailsBackAttachment) as ImageView
            (activity.findViewCached(R.id.tvPickUpDocumentsCount) as TextView).text =
                "%s: %d".format(activity.getString(R.string.documents), docs?.size ?: 0)
            // The count covers all the documents, but only the first two get the displaying flag
            // and an attachment icon; with null or empty documents the count reads 0 and the icons
            // stay as they were.
            if (!docs.isNullOrEmpty()) {
                docs[0].displaying = true
                front.setImageResource(R.drawable.ic_attachment)
                if (docs.size > 1) {
                    docs[1].displaying = true
                    back.setImageResource(R.drawable.ic_attachment)
                }
            }
        }

        /** The label of the other-discount config whose value is [value]. */
        @JvmStatic
        fun getConfigLabelByValue(activity: PickUpDetailsActivity, value: Int): String {
            // Config values are stored as strings, so the number is compared as text: 3 matches
            // "3". When no config matches, or the list has not loaded yet, the generic
            // other-discount label is returned.
            return activity.otherDiscountConfigs?.find { it.configValue == value.toString() }?.configLabel
                ?: activity.getString(R.string.other_discount)
        }

        /** The label of the discount that goes with the task's patient type. */
        @JvmStatic
        fun getDiscountLabelRes(activity: PickUpDetailsActivity): Int {
            // The shared PreferenceStore is created on first use and kept as the instance for
            // later calls.
            val prefs = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = prefs
            val dataAreaCode = prefs.getString("dataAreaCode")
            // The task's discount type is used first; the patient type on the screen is used only
            // when the task has none.
            val type = activity.taskItem?.discountInfo?.discountType ?: activity.patientType
            // Type 1 gets the senior-citizen label only when dataAreaCode is "live". With any
            // other area code, type 1 falls to the else branch and gets the generic other-discount
            // label.
            return if (type == 1 && dataAreaCode == "live") R.string.senior_citizen_disc
            else when (type) {
                5 -> R.string.doctor_disc
                2 -> R.string.corporate_disc
                3 -> R.string.lpl_employee_disc
                else -> R.string.other_discount
            }
        }
    }

    /** A text list (instructions, parameters, analytes) in a RecyclerView. */
    class ItemSpacingDecoration(private val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a plain TextView that fills the width and wraps its height. setPadding works
         * in pixels, not dp.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setPadding(8, 4, 8, 4)
            // The holder needs no fields of its own, so an anonymous subclass wrapping the
            // TextView is enough.
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }

        override fun getItemCount(): Int = items.size
    }

    /** The pre-test instructions of a test, one line each. */
    class InfoListAdapter(private val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Creating and binding rows are both handed to an inner ItemSpacingDecoration built on the
         * same list, so both adapters show identical rows.
         */
        private val inner = ItemSpacingDecoration(items)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = inner.onCreateViewHolder(parent, viewType)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = inner.onBindViewHolder(holder, position)
        override fun getItemCount(): Int = items.size
    }

    /** The views the chosen doctor is written into. */
    class DoctorViews(
        @JvmField var layout: TextInputLayout? = null,
        @JvmField var text: EditText? = null,
        @JvmField var radioButton: RadioButton? = null
    )

    /**
     * The loaded task; it stays null until the REQUEST_TASK reply arrives, and most actions do
     * nothing while it is null.
     */
    @JvmField var taskItem: TaskItem? = null
    @JvmField var patientItem: PatientItem? = null
    @JvmField val testAdapter = OrderTestsAdapter()
    /**
     * A copy of the task's tests, used in place of testAdapter.testItems wherever the adapter's
     * list is null.
     */
    @JvmField val testInfoItems = ArrayList<TestInfoItem>()
    @JvmField var documentItems = ArrayList<UploadFileItem>()
    @JvmField var documents: List<Document>? = null
    /**
     * Set to false once the documents are uploaded (reply code 1021).
     */
    @JvmField var documentsPending = true
    @JvmField var selectedPosition = 0
    /**
     * The visit charge shown and sent with updateTask. A slot change recomputes it from
     * customSlotCharge or the slot's charge, multiplied by hcFactorCharge.
     */
    @JvmField var homeCollectionCharges = 0f
    @JvmField var hcFactorCharge = 1
    /**
     * A negative value means the slot's own charge is used; 0 or more overrides the slot charge.
     */
    @JvmField var customSlotCharge = -1f
    /**
     * Edit mode: it turns the collect button into Save and makes submitOrder save the order
     * instead of collecting samples. showTask and replies 1013 or 1024 reset it to false.
     */
    @JvmField var canModifyDetails = false
    @JvmField var isEditable = false
    /**
     * The coupon presenter; it is built by createCouponPresenter and also receives the replies
     * that onSuccess does not match.
     */
    @JvmField var presenter2: CouponPresenter? = null
    /**
     * Reprices the tests for the patient type; it is null when the task has no current patient.
     */
    @JvmField var presenter3: PatientDiscountHelper? = null
    @JvmField var couponCode2: String? = null
    @JvmField var patientType = 0
    /**
     * Patient type configs from reply 1030, used to turn a type number into its label.
     */
    @JvmField var configEntities: List<ConfigEntity> = ArrayList()
    @JvmField var configEntity: ConfigEntity? = null
    /**
     * When this is true, the reply to the other-discount removal (4005) applies configEntity as
     * the new patient type.
     */
    @JvmField var hasPendingConfig = false
    @JvmField var otherDiscountConfigs: List<ConfigEntity>? = null
    @JvmField var selectedOtherDiscount: String? = null
    @JvmField var otherDetailsAdapter: OtherParamsAdapter? = null
    @JvmField var lmpDateValue: String? = null
    @JvmField var validationData: ValidationData? = null
    @JvmField var corporateItem: CorporateItem? = null
    @JvmField var firstAuthValue: String? = null
    @JvmField var pendingOrderKey: String? = null
    /**
     * Doctors from every 1025 reply are appended here, and the list is never cleared in this
     * class.
     */
    @JvmField var doctorList = ArrayList<DoctorItem>()
    @JvmField var pageNumber = 1
    @JvmField var maxCount = 20
    @JvmField var couponCodeInput: EditText? = null
    @JvmField var wellnessData: WellnessData? = null
    /**
     * Observed by DoctorNameObserver from onCreate. Its value, when set, replaces the task's
     * doctor in updateTask.
     */
    @JvmField val doctorSelector = MutableLiveData<DoctorItem>()
    @JvmField val doctorViews = DoctorViews()
    @JvmField var imageSelectionHelper: ImageSelectionHelper? = null

    var amountAfterDisc = 0f
    var actualAmount = 0f
    var amountPaid = 0f
    var discountAmount = 0f
    var additionalCharge = 0f
    var couponDiscountAmount = 0f
    var discountApplied = false
    var freeHccFlag = false
    /**
     * Discounts can be changed only while the screen is in edit mode.
     */
    val discountEnabled: Boolean get() = canModifyDetails
    /**
     * The coupon is held statically on CouponPresenter, not on this screen.
     */
    val appliedCoupon get() = CouponPresenter.appliedCoupon
    /**
     * The wallet redemption, or 0 when the task has no wallet info.
     */
    val walletAmount: Float get() = taskItem?.walletInfo?.walletResponse?.redeemFromWallet ?: 0f
    /** What is already paid towards the order (the server's paid_amount): the payment button asks for the rest. */
    val payableAmount: Float get() = taskItem?.paidAmount ?: 0f
    /**
     * For example, 900 after discount plus a 100 visit charge minus 50 from the wallet gives 950.
     * Unlike updateNetPayable, this total does not subtract the amount already paid or drop the
     * charge for a free-visit coupon.
     */
    private val totalPayable: Float get() = amountAfterDisc + homeCollectionCharges - walletAmount
    /**
     * Comes from the "extraOrderId" extra when present; otherwise showTask takes the first of the
     * task's order ids.
     */
    var orderId: String? = null
    val city: String? get() = taskItem?.orderAddress?.city

    private var taskId: String? = null
    private var fromScreen = 0
    /**
     * getOrPut computes a value again when the stored one is null, so only ids that resolve to a
     * view are really looked up just once.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * Every presenter call in this class casts to PhleboPresenter, so the presenter created here
     * must stay of that type.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_up_details)
        // A missing "From" extra gives 0, and a missing "taskId" leads to the toast in loadTask.
        fromScreen = intent.extras?.getInt("From", 0) ?: 0
        taskId = intent.extras?.getString("taskId")
        orderId = intent.extras?.getString("extraOrderId")

        // The test list's info taps and selections are handled by helpers that are given this
        // activity.
        testAdapter.onItemInfoClick = OrderInfoPopupShower(this)
        testAdapter.onTestSelected = PickUpItemHandler(this)
        (findViewCached(R.id.rvPickUpTests) as RecyclerView).adapter = testAdapter
        // Observing with the activity as owner stops the updates once the screen is destroyed.
        doctorSelector.observe(this, DoctorNameObserver<DoctorItem>(this))
        // Nullable casts here, so a missing view leaves that slot null instead of throwing.
        doctorViews.layout = findViewCached(R.id.tilDoctorSearchName) as TextInputLayout?
        doctorViews.text = findViewCached(R.id.edtDoctorSearchName) as EditText?
        doctorViews.radioButton = findViewCached(R.id.cbSelfSelection) as RadioButton?

        findViewCached(R.id.btnUploadDocuments)?.setOnClickListener(unnamed.PickUpClickListener(0, this))
        // Each view gets its own instance of unnamed.PickUpClickListener, built with a distinct
        // number and this activity.
        findViewCached(R.id.ivPickUpDetailsDeleteFront)?.setOnClickListener(unnamed.PickUpClickListener(1, this))
        findViewCached(R.id.ivPickUpDetailsDeleteBack)?.setOnClickListener(unnamed.PickUpClickListener(2, this))
        findViewCached(R.id.ivEditVisitCharge)?.setOnClickListener(unnamed.PickUpClickListener(3, this))
        findViewCached(R.id.lytPickUpPatientDetailsHeader)?.setOnClickListener(unnamed.PickUpClickListener(4, this))
        findViewCached(R.id.tvPickUpEditTests)?.setOnClickListener(unnamed.PickUpClickListener(5, this))
        findViewCached(R.id.lytMyBookingsPaymentHeader)?.setOnClickListener(unnamed.PickUpClickListener(6, this))
        findViewCached(R.id.tvPickUpSlotValue)?.setOnClickListener(unnamed.PickUpClickListener(7, this))
        findViewCached(R.id.btnMakePayment)?.setOnClickListener(unnamed.PickUpClickListener(8, this))
        findViewCached(R.id.ivPickUpDetailsFrontAttachment)?.setOnClickListener(unnamed.PickUpClickListener(9, this))
        findViewCached(R.id.ivPickUpDetailsBackAttachment)?.setOnClickListener(unnamed.PickUpClickListener(10, this))
        findViewCached(R.id.tvPickUpPatientType)?.setOnClickListener(PatientTypeClickListener(this))
        findViewCached(R.id.tvRemoveCoupon)?.setOnClickListener(DiscountClickListener(0, this))
        findViewCached(R.id.tvRemoveOtherDiscount)?.setOnClickListener(DiscountClickListener(1, this))
        findViewCached(R.id.tvOtherDiscount)?.setOnClickListener(DiscountClickListener(2, this))
        findViewCached(R.id.tvApplyCoupon)?.setOnClickListener(DiscountClickListener(3, this))
        findViewCached(R.id.cbSelfSelection)?.setOnClickListener(unnamed.PickUpDoctorSearchClickListener(0, this))
        findViewCached(R.id.btnDoctorSearch)?.setOnClickListener(unnamed.PickUpDoctorSearchClickListener(1, this))
        findViewCached(R.id.tvEditDetails)?.setOnClickListener { EnableSaveAction(this).invoke() }
        // An empty string is passed when no order id is known yet.
        findViewCached(R.id.btnModifyOrCancel)?.setOnClickListener { CancelOrderConfirmHandler(this).invoke(orderId ?: "") }
        findViewCached(R.id.btnStartPickUp)?.setOnClickListener { startJourney() }
        // The collect button's listener is given a fresh Ref.LongRef, a mutable long holder that
        // it keeps.
        findViewCached(R.id.pickUpCollectSampleBtn)?.setOnClickListener(DebouncedClickListener(this, Ref.LongRef()))

        (presenter as PhleboPresenter).loadConfigList("patient_type", 1030)
        (presenter as PhleboPresenter).loadConfigList("other_discount_type", 1031)
        // The two config requests are sent before the task, but their replies can arrive later. In
        // that case showTask shows the patient type as a bare number until the type is set again.
        loadTask()
    }

    private fun loadTask() {
        val id = taskId
        // Without a task id no request is sent; the user only sees a toast.
        if (id.isNullOrEmpty()) {
            showToast(getString(R.string.something_went_wrong))
            return
        }
        // onReady is called before the request, and onSuccess or onError calls onSetup when the
        // reply arrives.
        onReady()
        (presenter as PhleboPresenter).loadTask(id, REQUEST_TASK)
    }

    fun isConnected(): Boolean {
        // activeNetworkInfo is null when no network is active, so that case counts as offline.
        val info = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return info != null && info.isConnected
    }

    /** The view of [id] in this screen, looked up once. */
    fun findViewCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Another name for findViewCached, with the same cache.
     */
    fun findCachedViewById(id: Int): View? = findViewCached(id)

    /**
     * Passes the message straight to showToast.
     */
    fun showMessage(message: String) = showToast(message)

    private fun showTask(task: TaskItem) {
        taskItem = task
        // An order id already taken from the intent is kept; otherwise the first of the task's
        // order ids is used.
        orderId = orderId ?: task.orderId?.firstOrNull()
        patientItem = task.currentPatient
        // Null amounts and a null patient type become 0, so the later sums never deal with null.
        patientType = task.patientType ?: 0
        couponCode2 = task.couponInfo?.code
        homeCollectionCharges = task.homeCollectionCharges ?: 0f
        amountAfterDisc = task.amountAfterDisc ?: 0f
        actualAmount = task.actualAmount ?: 0f
        amountPaid = task.paidAmount ?: 0f
        // Every load, including reloads after a save, leaves edit mode.
        canModifyDetails = false

        val patient = patientItem
        (findViewCached(R.id.tvPickUpPatientName) as TextView).text = task.name ?: ""
        (findViewCached(R.id.tvPickUpPatientMobile) as TextView).text = patient?.phoneNumber ?: ""
        (findViewCached(R.id.tvPickUpAddress) as TextView).text = task.orderAddress?.let {
            // Only the non-null parts of the address are joined: house number "12", a null street
            // and city "Pune" give "12, Pune".
            listOfNotNull(it.hNo, it.street, it.locality, it.city, it.pincode).joinToString(", ")
        } ?: ""
        (findViewCached(R.id.tvPickUpPatientType) as TextView).text =
            configEntities.find { it.configValue == patientType.toString() }?.configLabel ?: patientType.toString()
        (findViewCached(R.id.tvPickUpSlotValue) as TextView).text = task.slot ?: ""

        // testInfoItems and the adapter get separate lists, so changes to the adapter's list do
        // not alter the fallback copy.
        val tests = task.orderDetails?.map { it.toTestInfoItem() } ?: emptyList()
        testInfoItems.clear()
        testInfoItems.addAll(tests)
        testAdapter.testItems = ArrayList(tests)
        testAdapter.wellnessData = wellnessData
        testAdapter.notifyDataSetChanged()

        // With no current patient, presenter3 becomes null, and the later presenter3?. calls do
        // nothing.
        presenter3 = patient?.let {
            PatientDiscountHelper().initFromOrder(
                presenter as PhleboPresenter, it, task.orderDetails, homeCollectionCharges.toInt(),
                task.discountInfo, wellnessData, PriceUpdateHandler(task, task.discountInfo ?: DiscountInfo(), this)
            )
        }
        // A coupon presenter is built only when the task has a coupon code; an existing presenter2
        // is not cleared here.
        if (!couponCode2.isNullOrEmpty()) createCouponPresenter(task)

        task.doctorInfo?.let {
            (findViewCached(R.id.tvDoctorName) as TextView).text = it.name
            (findViewCached(R.id.tvDoctorId) as TextView).text = it.doctorId
        }
        // Prices and parameters are refreshed only after the amounts and tests above are set, and
        // the documents are asked for last.
        updatePrices()
        updateOtherDetails()
        patient?.id?.let { (presenter as PhleboPresenter).loadPatientDocuments(it, null, REQUEST_DOCUMENTS) }
    }

    /**
     * Numeric amounts become strings for the request model; null amounts stay null.
     */
    private fun OrderDetail.toTestInfoItem() = TestInfoItem(
        id = id, sequenceNo = sequenceNo, testCode = testCode, name = name, processingLab = processingLab,
        priceType = priceType, unitPrice = unitPrice?.toString(), discountAmount = discountAmount?.toString(),
        discountPercentage = discountPercentage?.toString(), netAmount = netAmount?.toString(),
        couponItemDiscount = couponItemDiscount?.toString(), documents = documents, parameters = parameters
    )

    /** The order's tests as order details, for the payment screen. */
    fun buildOrderDetails(): List<OrderDetail> = (testAdapter.testItems ?: testInfoItems).map {
        // Amounts are parsed back from text, and text that is not a number becomes null. Only the
        // fields listed here are carried over, and each entry gets the screen's orderId.
        OrderDetail(
            id = it.id, testCode = it.testCode, name = it.name, priceType = it.priceType,
            unitPrice = it.unitPrice?.toFloatOrNull(), netAmount = it.netAmount?.toFloatOrNull(),
            discountAmount = it.discountAmount?.toFloatOrNull(), orderId = orderId
        )
    }

    /**
     * The presenter is given the task's first order id, not the screen's orderId, and the
     * adapter's current tests.
     */
    fun createCouponPresenter(task: TaskItem): CouponPresenter {
        val coupon = CouponPresenter(
            task.orderId?.firstOrNull(), couponCode2, homeCollectionCharges.toInt(), patientItem,
            testAdapter.testItems, presenter as PhleboPresenter
        )
        coupon.patientType = task.patientType ?: 0
        coupon.wellnessData = wellnessData
        // When a coupon is priced, the new final amount, the coupon discount and the repriced
        // tests replace the screen's values, and the prices are shown again. The last three
        // callback values are ignored.
        coupon.setCallback { tests, finalAmount, discount, _, _, _ ->
            onSetup()
            couponDiscountAmount = discount
            amountAfterDisc = finalAmount
            testAdapter.testItems = tests.toMutableList()
            testAdapter.notifyDataSetChanged()
            updatePrices()
        }
        // Stored so that fetchIfConnected and the fallback branch of onSuccess can reach this
        // presenter.
        presenter2 = coupon
        return coupon
    }

    private fun updatePrices() {
        (findViewCached(R.id.visitingChargesTv) as TextView).text =
            "%s %.0f".format(getString(R.string.rupee_sym), homeCollectionCharges)
        (findViewCached(R.id.totalAmountTv) as TextView).text =
            "%s %.0f".format(getString(R.string.rupee_sym), actualAmount)
        (findViewCached(R.id.pickUpTotalOrderPriceTv) as TextView).text =
            "%s %.0f".format(getString(R.string.rupee_sym), amountAfterDisc)
        // Visibility follows totalPayable, which includes the wallet, while the text below leaves
        // the wallet out. With 500 after discount, a 100 charge and a 600 wallet, the row is
        // hidden.
        val payableVisibility = if (totalPayable > 0) View.VISIBLE else View.GONE
        findViewCached(R.id.payableTotalOrderPriceTv)?.visibility = payableVisibility
        findViewCached(R.id.pickUpPayableTotalOrderPriceTv)?.visibility = payableVisibility
        (findViewCached(R.id.pickUpPayableTotalOrderPriceTv) as TextView).text =
            "%s %.0f".format(getString(R.string.rupee_sym), amountAfterDisc + homeCollectionCharges)
        // The patient-type discount row and its amount are shown only for a positive discount; its
        // label comes from getDiscountLabelRes.
        val discountVisibility = if (discountAmount > 0) View.VISIBLE else View.GONE
        findViewCached(R.id.totalPatientTypeDiscountTv)?.visibility = discountVisibility
        findViewCached(R.id.totalPatientTypeDiscountAmountTv)?.visibility = discountVisibility
        (findViewCached(R.id.totalPatientTypeDiscountTv) as TextView).text = getString(getDiscountLabelRes(this))
        (findViewCached(R.id.totalPatientTypeDiscountAmountTv) as TextView).text =
            "%s %.2f".format(getString(R.string.rupee_sym), discountAmount)
        // The visit charge can be edited only when one is charged.
        findViewCached(R.id.ivEditVisitCharge)?.visibility = if (homeCollectionCharges > 0) View.VISIBLE else View.GONE
        // Called last so that the net amount uses the amounts just shown.
        updateNetPayable()
    }

    /** The net amount still to pay: tests after discount, coupon and wallet, plus the visit charge. */
    fun updateNetPayable() {
        // A coupon that waives the visit charge removes it from the net amount.
        val hcc = if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0f else homeCollectionCharges
        // For example, 1000 after discount minus a 200 wallet, plus a 150 charge, minus 300
        // already paid gives 650. A negative result is shown as 0.
        val net = amountAfterDisc - walletAmount + hcc - amountPaid
        (findViewCached(R.id.tvNetPayableTotalAmount) as TextView).text =
            "%s %.0f".format(getString(R.string.rupee_sym), if (net > 0) net else 0f)
    }

    fun updateSubscriptionDiscount() {
        // The extra charge row is shown only when it is above 0.
        val visibility = if (additionalCharge > 0) View.VISIBLE else View.GONE
        findViewCached(R.id.tvAdditionalCharge)?.visibility = visibility
        (findViewCached(R.id.tvAdditionalCharge) as TextView).text =
            "%s %.0f".format(getString(R.string.rupee_sym), additionalCharge)
    }

    fun updatePriceSummary() {
        (findViewCached(R.id.tvCouponAmount) as TextView).text =
            "%s %.0f".format(getString(R.string.rupee_sym), couponDiscountAmount)
        // The coupon amount is hidden at 0 but its text is still updated.
        findViewCached(R.id.tvCouponAmount)?.visibility = if (couponDiscountAmount > 0) View.VISIBLE else View.GONE
    }

    /** The collect button reads Save while editing. */
    fun updateValidation() {
        (findViewCached(R.id.pickUpCollectSampleBtn) as AppCompatButton).setText(
            if (canModifyDetails) R.string.save else R.string.samples
        )
    }

    /** Parameters the tests ask for (e.g. LMP date), each editable in its row. */
    fun updateOtherDetails() {
        // Parameters from every test are gathered into one list, and null entries are skipped.
        val params = ArrayList<ParametersItem>()
        (testAdapter.testItems ?: testInfoItems).forEach { test -> test.parameters?.filterNotNull()?.let { params.addAll(it) } }
        val card = findViewCached(R.id.lytOtherDetails) as LinearLayout
        // With no parameters the card is hidden and the previous adapter is left on the list.
        if (params.isEmpty()) {
            card.visibility = View.GONE
            return
        }
        card.visibility = View.VISIBLE
        // A new adapter is built on each call and kept in otherDetailsAdapter, so that older rows
        // are replaced.
        val adapter = OtherParamsAdapter()
        adapter.setParametersItems(params)
        adapter.setTestItems(testAdapter.testItems ?: testInfoItems)
        adapter.setRangeCallback(PickUpTimeSelectCallback(this, params))
        otherDetailsAdapter = adapter
        (findViewCached(R.id.rvOtherDetailsList) as RecyclerView).adapter = adapter
    }

    /**
     * Only the fields are cleared; the views keep the old amounts until updatePrices or the other
     * update methods run.
     */
    fun resetPricing() {
        discountAmount = 0f
        additionalCharge = 0f
        couponDiscountAmount = 0f
    }

    /**
     * Type numbers are compared to the string config values; false while the list has not loaded.
     */
    fun isOtherDiscountType(type: Int): Boolean = otherDiscountConfigs?.any { it.configValue == type.toString() } == true

    fun setPickUpDetailsVisibility(visibility: Int) {
        findViewCached(R.id.lytPickUpPatientDetails)?.visibility = visibility
    }

    /**
     * Focus on touch is turned off together with enabled and clickable, so a disabled field cannot
     * be typed into.
     */
    fun setDoctorSearchEnabled(enabled: Boolean) {
        findViewCached(R.id.edtDoctorSearchName)?.let {
            it.isEnabled = enabled
            it.isClickable = enabled
            it.isFocusableInTouchMode = enabled
        }
        findViewCached(R.id.btnDoctorSearch)?.isEnabled = enabled
    }

    /** Applies [type] as the task's patient type and reprices the tests. */
    fun updatePatientType(type: Int) {
        // The type is written to both the screen and the task, because getDiscountLabelRes and the
        // coupon code read one or the other.
        patientType = type
        taskItem?.patientType = type
        // Clearing the flag keeps a later 4005 reply from applying a pending type again.
        hasPendingConfig = false
        (findViewCached(R.id.tvPickUpPatientType) as TextView).text =
            configEntities.find { it.configValue == type.toString() }?.configLabel ?: type.toString()
        // The helper gets the new type before the tests, so the tests are repriced for that type.
        // Without a patient, presenter3 is null and nothing is repriced.
        presenter3?.setPatientType(type)
        testAdapter.testItems?.let { presenter3?.setTestItems(it) }
    }

    fun showEmployeeValidationDialog() {
        val fragment = EmployeeValidationFragment()
        // The dialog receives the current patient under "patientInfo"; it may be null.
        fragment.arguments = Bundle().apply { putParcelable("patientInfo", patientItem) }
        fragment.onResult = PatientRelationCallback(fragment, this)
        fragment.show(supportFragmentManager, EmployeeValidationFragment::class.java.simpleName)
    }

    fun showFranchiseeDialog() {
        val fragment = CorporateSearchFragment()
        fragment.onItemSelected = CorporateSelectionCallback(fragment, this)
        fragment.show(supportFragmentManager, CorporateSearchFragment::class.java.simpleName)
    }

    fun showDoctorSearchDialog(search: String, doctors: ArrayList<DoctorItem>) {
        // No dialog opens when there are no doctors to choose from.
        if (doctors.isEmpty()) return
        val fragment = DoctorSearchFragment(search, doctors)
        fragment.doctorSelectedCallback = DoctorSelectionCallback(fragment, this)
        fragment.show(supportFragmentManager, DoctorSearchFragment::class.java.simpleName)
    }

    /** The modify/cancel sheet of this order. */
    fun showDialog(modifyHidden: Boolean) {
        // Nothing opens before the task has loaded.
        val task = taskItem ?: return
        val fragment = ModifyOrCancelFragment.newInstance(orderId ?: "", 0, task)
        fragment.modifyHidden = modifyHidden
        fragment.show(supportFragmentManager, ModifyOrCancelFragment::class.java.simpleName)
    }

    /** Save while editing, otherwise go on to collect the samples; both ask first. */
    fun submitOrder() {
        // Both branches ask for confirmation first; the number given to OtherDiscountCallback
        // differs for saving and for collecting.
        if (canModifyDetails) {
            showConfirmDialog(getString(R.string.save_order_details_msg), function = OtherDiscountCallback(0, this))
        } else {
            showConfirmDialog(getString(R.string.submit_samples), function = OtherDiscountCallback(2, this))
        }
    }

    fun openSampleCollect() {
        val bundle = Bundle()
        // The task's order details are replaced by the edited tests before the task is passed on,
        // so the next screen sees the current tests.
        taskItem?.orderDetails = buildOrderDetails()
        bundle.putParcelable("EXTRA_ORDER", taskItem)
        // A successful return with code 1026 loads the task again.
        launchActivity(SampleCollectActivity::class.java, bundle, requestCode = 1026)
    }

    /**
     * The status request is sent and StartPickUpActivity is opened at once, without waiting for
     * the reply. The REQUEST_STATUS reply sets the task's status to 2, and a successful return
     * with code 12 opens sample collection.
     */
    private fun startJourney() {
        // the task is now started (task_status 2) for its orders
        taskItem?.let {
            (presenter as PhleboPresenter).updateOrderStatus(it.id ?: "", com.peldevex.phlebo.network.request.order.status.UpdateOrderStatusRequest(
                com.peldevex.phlebo.network.request.order.status.Attributes(status = 2, orderIdsList = it.orderId, taskIdsList = listOf(it.id ?: ""))
            ), REQUEST_STATUS)
        }
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_ORDER", taskItem)
        launchActivity(StartPickUpActivity::class.java, bundle, requestCode = 12)
    }

    /** Sends the edited order (tests, slot, charges, doctor, patient type) with [requestCode]. */
    fun updateTask(requestCode: Int) {
        // Without a loaded task nothing is sent.
        val task = taskItem ?: return
        val attributes = UpdateTaskAttributes()
        attributes.patientId = task.patientId
        attributes.orderId = orderId
        // Amounts are sent as Float.toString values, so 900 becomes "900.0".
        attributes.actualAmount = actualAmount.toString()
        attributes.amountAfterDiscount = amountAfterDisc.toString()
        attributes.homeCollectionCharges = homeCollectionCharges.toString()
        // The total includes the wallet but not the amount already paid; see totalPayable.
        attributes.totalPayAmount = totalPayable.toString()
        attributes.testInfo = (testAdapter.testItems ?: testInfoItems).toMutableList()
        attributes.slotInfo = task.slotInfo
        attributes.covidSymptom = task.covidSymptom
        // A doctor picked on this screen replaces the task's doctor, and the doctor id is sent as
        // a string.
        attributes.doctorInfo = doctorSelector.value?.let {
            com.peldevex.phlebo.network.request.doctor.DoctorInfo(doctorId = it.doctorId?.toString(), name = it.name, city = it.city)
        } ?: task.doctorInfo
        attributes.offline = false
        // The caller's request code is used for the reply, and codes 1013 and 1024 end edit mode
        // and reload the task.
        onReady()
        (presenter as PhleboPresenter).updateTask(orderId ?: "", UpdateTaskRequest(attributes), requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The image helper asks for the camera or storage through this screen, so it gets the answer.
        imageSelectionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image helper gets every result before the OK check, so it also sees cancelled picks.
        imageSelectionHelper?.onActivityResult(requestCode, resultCode, data)
        // For every other case, a result that is not OK changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            13 -> {
                // Without the "testInfoList" extra the result is ignored.
                val tests = data?.extras?.getParcelableArrayList<TestInfoItem>("testInfoList") ?: return
                testAdapter.testItems = tests
                testAdapter.notifyDataSetChanged()
                // The handler gets the first returned test, or an empty TestInfoItem when the list
                // is empty, and then EnableSaveAction runs.
                PickUpItemHandler(this).invoke(tests.firstOrNull() ?: TestInfoItem())
                EnableSaveAction(this).invoke()
            }
            1016 -> {
                val slot = data?.extras?.getParcelable<SlotInfo>("slotInfo") ?: return
                taskItem?.slotInfo = slot
                // With customSlotCharge -1, a slot charge of "150" and factor 1, the charge
                // becomes 150; a factor of 2 gives 300. A customSlotCharge of 0 forces 0, and a
                // slot charge that is not a number counts as 0.
                homeCollectionCharges = (if (customSlotCharge >= 0) customSlotCharge else slot.slotCharge?.toFloatOrNull() ?: 0f) * hcFactorCharge
                (findViewCached(R.id.tvPickUpSlotValue) as TextView).text =
                    getString(R.string.slot_time, slot.fromTime?.let { DateHelper.formatSlotTime(it) }, slot.toTime?.let { DateHelper.formatSlotTime(it) })
                updatePrices()
            }
            // Back from StartPickUpActivity, sample collection opens next.
            12 -> openSampleCollect()
            // The task is loaded again after these screens return OK.
            1017, 1026 -> loadTask()
        }
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // onSetup runs for every reply before it is routed by request code.
        onSetup()
        when (apiRequestCode) {
            REQUEST_TASK -> {
                // Only the first task of the result is shown.
                val task = (responseObject as TaskListResponse).data?.result?.firstOrNull()
                if (task != null) showTask(task) else showToast(getString(R.string.no_task_available))
            }
            REQUEST_STATUS -> taskItem?.status = 2
            REQUEST_DOCUMENTS -> {
                documents = (responseObject as PatientDocumentResponse).data
                updateDocumentsList(this)
            }
            // All items picked on the screen are marked as uploaded, and the document list is
            // fetched again so that the slots refresh.
            1021 -> {
                documentItems.forEach { it.uploaded = true }
                documentsPending = false
                showToast(getString(R.string.documents))
                patientItem?.id?.let { (presenter as PhleboPresenter).loadPatientDocuments(it, null, REQUEST_DOCUMENTS) }
            }
            // After the order is saved, edit mode ends, the button text resets and the task is
            // loaded again.
            1013, 1024 -> {
                canModifyDetails = false
                updateValidation()
                loadTask()
            }
            // Reply 1023 resets the patient type to 0 and reprices the tests.
            1023 -> updatePatientType(0)
            1025 -> {
                // New doctors are appended to those from earlier searches, and the dialog uses the
                // text currently in the doctor field.
                val doctors = (responseObject as DoctorResponse).data?.result ?: emptyList()
                doctorList.addAll(doctors)
                showDoctorSearchDialog(doctorViews.text?.text?.toString() ?: "", doctorList)
            }
            // The reply must be a List; anything in it that is not a ConfigEntity is dropped.
            1030 -> configEntities = (responseObject as List<*>).filterIsInstance<ConfigEntity>()
            1031 -> otherDiscountConfigs = (responseObject as List<*>).filterIsInstance<ConfigEntity>()
            4005 -> {
                BaseActivity.otherDiscountRequest = null
                discountAmount = 0f
                // The pending patient type is applied only while hasPendingConfig is set; a config
                // value that is not a number gives type 0.
                configEntity?.takeIf { hasPendingConfig }?.let { updatePatientType(it.configValue?.toIntOrNull() ?: 0) }
                updatePrices()
            }
            else -> {
                // Codes not matched above go to both helpers, which each decide whether the reply
                // is theirs.
                presenter2?.onCouponResponse(responseObject, apiRequestCode)
                presenter3?.onResponse(responseObject, apiRequestCode)
            }
        }
    }

    override fun onError(message: ErrorResponse) {
        onSetup()
        // A toast is shown only when the error has a message.
        message.message?.let { showToast(it) }
    }
}
