package com.peldevex.phlebo.ui.activities

import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData
import app.adapters.OrderDetailAdapter2
import app.adapters.UploadDocumentsAdapter
import app.combined.DoctorViewModel
import app.coupon.CouponPresenter
import app.coupon.PatientDiscountHelper
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.prefs.DateHelper
import app.prefs.ImageSelectionHelper
import app.prefs.InputUtilsKt.joinNonBlank
import app.ui.listeners.DeleteAllTestsHandler
import app.ui.listeners.DoctorCityLoader
import app.ui.listeners.DoctorInfoObserver
import app.ui.listeners.ExpandToggleClickListener
import app.ui.listeners.OrderInfoPopup
import app.phlebo.core.ui.screens.OtherDiscountHolder
import app.ui.listeners.StatusObserver
import app.ui.listeners.TaskCreateClickListener
import app.ui.listeners.VisitChargeUpdater
import java.util.Locale
import kotlin.math.floor
import kotlinx.android.synthetic.main.activity_task_summary_details.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DoctorSearchClickListener
import unnamed.TaskSummaryClickListener

class TaskSummaryDetailsActivity : BaseActivity(), View.OnClickListener {
    var discountHelper: PatientDiscountHelper? = null
    var couponCalculator: CouponPresenter? = null
    var couponCode: String? = null
    var adapter: UploadDocumentsAdapter? = null
    private var activityResultHandler: ImageSelectionHelper? = null
    private lateinit var mDoctorViewModel: DoctorViewModel
    private var menuItem: MenuItem? = null
    private var doctorResultCount = 0
    var citySearchLayout: TextInputLayout? = null
    var discountType: Int = 0
    var wellnessData: WellnessData? = null
    var slotExpiryMillis: Long = 0
    var isOrderEditable: Boolean = false


    var configEntries: MutableList<ConfigEntity>? = null
    var actualAmount = 0f
    var amountAfterDiscount = 0f
    private var extraCharge = 0f
    private var couponAmount = 0f
    private var homeCollectionCharges = 0
    var discountAmount = 0f
    private var slotChargeTotal = 0
    private var totalDiscount = 0f
    var orderId2: String? = null

    var patient: PatientItem? = null
    var testInfoList: ArrayList<TestInfoItem> = ArrayList()
    private val selectedTestsHolder = OrderDetailAdapter2()
    private var nextAction: Int = -1
    var slotTimes: Array<String> = arrayOf(String())
    val doctorLiveData = MutableLiveData<DoctorItem>()
    var doctorList: ArrayList<DoctorItem> = ArrayList()

    companion object {
        var slotInfo: SlotInfo? = null
    }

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
            // Offline patients store dob as a plain date; online ones use an ISO UTC timestamp. A
            // blank dob shows "--".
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
            // The config lookup is keyed by the number toInt() gives for the stored gender value.
            user.gender?.let {
                (mMvpPresenter as PhleboPresenter).loadConfig(
                    "gender",
                    it.toInt(),
                    601
                )
            }
            tvTaskSummaryAddresss.text = user.address?.fullAddress
        }

        selectedTestsHolder.apply {
            setOnTestSelected(VisitChargeUpdater(this@TaskSummaryDetailsActivity))
            setOnMessage(DeleteAllTestsHandler(this@TaskSummaryDetailsActivity))
            orderStatus = 2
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

        // Removes the child at index 1 before the specimen rows are appended, and only when at
        // least one specimen exists. With no specimens the layout stays exactly as inflated.
        if (specimenList.isNotEmpty()) vialsLyt.removeViewAt(1)

        specimenList.forEach { specimen ->
            vialsLyt.addView(TextView(this).apply {
                text = specimen
                setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.margin_5))
                setTextColor(ContextCompat.getColor(context, R.color.colorReddishBrown))
            })
        }


        val formattedAmount = "mTotalAmount" + actualAmount

        // Net payable is actualAmount + HCC − totalDiscount, rounded by %.0f: 1499.6 + 200 − 100
        // shows as 1600. The discount callback below overwrites this text.
        tvNetPayableTotalAmount.text = getString(R.string.rupee_sym) + " %.0f".format(actualAmount + homeCollectionCharges - totalDiscount)
        tvTaskSummaryPymt.text =
            "%s%.0f - %s".format(getString(R.string.rupee_sym), actualAmount + homeCollectionCharges, getString(R.string.not_paid))
        tvTaskSummaryRemark.text = getString(R.string.not_available)

        slotInfo?.let {
            val startHour = it.fromTime?.let { timeStr -> DateHelper.formatSlotTime(timeStr) }
            val endHour = it.toTime?.let { timeStr -> DateHelper.formatSlotTime(timeStr) }

            tvTaskSummarySlotValue.text = resources.getString(R.string.slot_time, startHour, endHour)
        } ?: run {
            // slotTimes defaults to a single empty string, so this fallback only fires with at
            // least two entries. The shared slotInfo always takes priority over it.
            if (slotTimes.size > 1) {
                tvTaskSummarySlotValue.text =
                    resources.getString(R.string.slot_time, slotTimes[0], slotTimes[1])
            }
        }
        visitingChargesTv.text = "%s %d".format(getString(R.string.rupee_sym), homeCollectionCharges)
        // Same lookup as for gender, keyed by the patient type's toInt() value.
        patient?.patientType?.let {
            (mMvpPresenter as PhleboPresenter).loadConfig(
                "patient_type",
                it.toInt(),
                613
            )
        }
        tvTaskSummaryEmail.text = if (TextUtils.isEmpty(patient?.email)) "--" else patient?.email

        setEditVisibility(View.GONE)

        // UploadDocumentsAdapter setup
        if (adapter == null) {
            val handler = ImageSelectionHelper(this)
            activityResultHandler = handler
            adapter = UploadDocumentsAdapter(this, handler).apply {
                orderId = orderId2
            }
            rvTaskDocumentsList.adapter = adapter
        }

        // prepare document list, one entry per document type
        val uniqueDocs = testInfoList
            .flatMap { it.requiredDocuments?.asSequence() ?: emptySequence() }
            .distinctBy { it.docutypeId }
            .toMutableList()
        adapter?.apply {
            editEnabled = true
            documents = uniqueDocs
            notifyDataSetChanged()
        }

        // click listeners
        taskSummaryIv.setOnClickListener(TaskSummaryClickListener(0, this))
        btnTaskSummaryCreateTask.setOnClickListener(TaskCreateClickListener(this))
        tvTaskSummarySelectDiscount.setOnClickListener(TaskSummaryClickListener(1, this))
        tvPickUpDetailsSelectCoupon.setOnClickListener(TaskSummaryClickListener(2, this))
        removeCouponIcon.setOnClickListener(TaskSummaryClickListener(3, this))
        removeDiscountIcon.setOnClickListener(TaskSummaryClickListener(4, this))

        selectedTestsHolder.setOnInfoClick(OrderInfoPopup(this))

        // visiting charges
        ivEditVisitCharge.visibility =
            if (slotChargeTotal > 0) View.VISIBLE else View.GONE
        visitingChargesContainer.setOnClickListener(TaskSummaryClickListener(5, this))
        visitingChargesTv.setOnClickListener(TaskSummaryClickListener(6, this))

        // doctor search ViewModel
        mDoctorViewModel = ViewModelProvider(this).get(DoctorViewModel::class.java)
        doctorLiveData.observe(this, DoctorInfoObserver(this))

        // doctor-search inputs
        cbSelfSelection?.setOnClickListener(DoctorSearchClickListener(0, this))
        edtSearchDocCity?.setOnClickListener(DoctorSearchClickListener(1, this))
        mDoctorViewModel.status.observe(this, StatusObserver(this))
        btnDoctorSearch?.setOnClickListener(DoctorSearchClickListener(2, this))
        doctorDetailsIv?.setOnClickListener(ExpandToggleClickListener(this))

        // Runs on the IO dispatcher in a new scope, off the main thread.
        CoroutineScope(Dispatchers.IO).launch(block = DoctorCityLoader(this@TaskSummaryDetailsActivity))

        patient?.let { patient ->
            val helper = PatientDiscountHelper()
            helper.initialize(
                presenter = mMvpPresenter as PhleboPresenter,
                patient = patient,
                testList = testInfoList,
                hcc = homeCollectionCharges
            ) { updatedTestInfoList, discountAmount, discountAmountPercent, discountAmountOfHcc, discountType, grossDiscount ->

                clearMap()

                // Unchecked cast: if the helper hands back a list that is not an ArrayList, it
                // throws ClassCastException.
                testInfoList = updatedTestInfoList as ArrayList<TestInfoItem>
                // The lambda parameter discountAmount shadows the property of the same name. Here
                // actualAmount is the floored patient-type amount plus that parameter: 149.75 and
                // 850 give 149 + 850 = 999.
                actualAmount = floor(discountAmountPercent) + discountAmount
                totalDiscount = grossDiscount
                amountAfterDiscount = discountAmount
                // For type 4006 the second value is kept as extraCharge. Any other type stores it
                // in the property discountAmount, which needs the this@ qualifier because of the
                // shadowing.
                if (discountType == 4006) {
                    extraCharge = discountAmountPercent
                } else {
                    this@TaskSummaryDetailsActivity.discountAmount = discountAmountPercent
                }

                updateSubscriptionDiscount()
                totalOtherDiscountTv.text = "%s %.0f".format(getString(R.string.rupee_sym), actualAmount)
                visitingChargesTv.text = "%s %d".format(getString(R.string.rupee_sym), homeCollectionCharges)

                // The label comes from the config entry whose value equals the other-discount type
                // id as a string. It falls back to the generic label, and to id 0 when no
                // other-discount request exists.
                val discountTypeStr: String = if (getPatientType() == R.string.other_discount) {
                        val discountTypeId = OtherDiscountHolder.otherDiscountRequest?.attributes?.discountInfo?.discountType ?: 0
                        configEntries
                            ?.find { it.configValue == discountTypeId.toString() }
                            ?.configLabel
                            ?: getString(R.string.other_discount)
                    } else {
                        getString(getPatientType())
                    }

                // The patient-type row is hidden when the amount is zero or negative. Unlike the
                // other totals, which round to whole rupees, it prints two decimals.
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

                // A free-HCC coupon drops the home collection charge from the net amount. With
                // 1000 after discount, 100 total discount and 200 HCC, the result is 900 with the
                // coupon and 1100 without it.
                tvNetPayableTotalAmount.text =
                    "%s %.0f".format(getString(R.string.rupee_sym), amountAfterDiscount - totalDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0 else homeCollectionCharges)

                tvTaskSummaryPymt.text =
                    "%s%.0f - %s".format(getString(R.string.rupee_sym), amountAfterDiscount + if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0 else homeCollectionCharges, getString(R.string.not_paid))

                // UI refresh
                selectedTestsHolder.apply {
                    // The wellness data is handed over before the test list swap, so the refreshed
                    // rows render with it.
                    this.wellnessData = this@TaskSummaryDetailsActivity.wellnessData
                    testItems = updatedTestInfoList
                    notifyDataSetChanged()
                }
            }
            discountHelper = helper
            helper.wellnessData = wellnessData
        }

        CouponPresenter.appliedCoupon?.let {

            couponCode = it.code

            // A coupon being applied requires patient to be non-null; otherwise the !! throws
            // NullPointerException.
            couponCalculator = CouponPresenter(orderId2, couponCode, homeCollectionCharges, patient!!, testInfoList, mMvpPresenter as PhleboPresenter).apply {
                patientType = discountType
                callback = { updatedTestList, discountTotal, payableAmount, hcc, couponAmt, discountAmountFromTest ->

                    if (extraCharge == 0f && discountAmount == 0f) {
                        actualAmount = discountTotal
                        amountAfterDiscount = payableAmount
                    }
                    if (CouponPresenter.appliedCoupon?.isFreeHcc != true) {
                        totalPatientTypeDiscountAmountTv.text = "%s %.0f".format(getString(R.string.rupee_sym), 0f)
                        extraCharge = 0f
                        actualAmount = discountTotal
                        amountAfterDiscount = payableAmount
                        requireDiscountHelper().discountInfo = null
                        selectedTestsHolder.apply {
                            testItems = updatedTestList
                            notifyDataSetChanged()
                        }
                        testInfoList = updatedTestList as ArrayList<TestInfoItem>
                    }
                    totalDiscount = discountAmountFromTest

                    updateSubscriptionDiscount()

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
                        // Uppercased with the default locale, so "save10" shows as "SAVE10
                        // Applied".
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
            // With no coupon, the other discount is applied here directly. With a coupon it is
            // applied inside the coupon callback instead, so it runs after the coupon totals are
            // set.
            if (OtherDiscountHolder.otherDiscountRequest != null) {
                applyDiscount()
            }
        }

    }

}
