/*
 * Shows a task summary for one patient and runs a two-step order flow: first it creates an order,
 * then it updates that order with tests, a slot and charges. onCreate reads the patient, order,
 * lab number, reason and test list from intent extras, then requests test details and wellness
 * tests. Each presenter response comes back to onSuccess under a request code, which updates
 * fields and views and often sends the next request. Mutable fields such as orderId, testList,
 * slotInfo, visitingCharge and hasSlotInfo carry state between these callbacks, so the update in
 * createOrder needs orderId to be set by the create-order response first. The visiting charge is a
 * slot price or special charge multiplied by hcChargeFactor, the highest charge factor among the
 * tests.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.models.SlotItemModel
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.create.CreateOrderRequest
import com.peldevex.phlebo.network.request.order.create.RsrInfo
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.rsr.Attributes
import com.peldevex.phlebo.network.request.rsr.RSRUpdateOrderRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.callPatient.CallPatientResponse
import com.peldevex.phlebo.network.response.order.CreateOrderResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.orderSummary.OrderTestInfoItem
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem
import com.peldevex.phlebo.network.response.rsr.RSRUpdateOrderResponse
import com.peldevex.phlebo.network.response.slots.GetSlotResponse
import com.peldevex.phlebo.network.response.task.TaskListResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.network.response.tests.TestItem
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData
import com.peldevex.phlebo.network.response.tests.wellness.WellnessTestsResponse

import app.network.error.RxCallAdapterFactory as ObservableCallAdapterFactory
import app.ui.listeners.BaseActivity
import app.network.callback.Presenter
import app.network.callback.CallPatientHandler
import app.network.callback.PhleboPresenter
import app.network.callback.RsrUpdateOrderHandler
import app.prefs.PreferenceStore
import app.adapters.OrderTestsAdapter
import app.ui.fragments.PaymentOptionsFragment
import app.ui.fragments.RsrOrderSuccessFragment
import app.ui.listeners.CancelDialogClickListener
import app.ui.listeners.DiscountTextWatcher
import app.ui.listeners.NoOpDialogClickListener
import app.ui.listeners.PaymentMethodNavigator as RsrOrderSuccessListener
import app.ui.listeners.VisitChargeClickListener

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import unnamed.ExpandClickListener
import app.ui.listeners.PaymentMethodNavigator
import app.network.callback.loadTests

/**
 * Acts as the response listener for its own PhleboPresenter and as the click listener for the two
 * order buttons. It is also the object passed to the Java listeners, which read its public fields
 * and views.
 */
class RSRActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {
    /** A view of this screen by id (the Java listeners read views through this). */
    fun findViewCached(id: Int): android.view.View? = findViewById(id)


    /**
     * Static helpers that the Java listeners call with this activity.
     */
    companion object {
        const val ZERO = 0

        // Builds the dialog for editing the visiting charge from a layout inflated with no parent.
        @JvmStatic fun showVisitChargeDialog(activity: RSRActivity) {
            val visitChargeBinding =
                LayoutInflater.from(activity).inflate(com.peldevex.phlebo.R.layout.layout_et_visiting_charge, null)
            val etVisitingCharge = visitChargeBinding.findViewById<EditText>(com.peldevex.phlebo.R.id.etVisitingCharge)
            // The current charge is truncated to a whole number, so 150.7 is shown as "150". The
            // cursor is then placed after the last digit.
            etVisitingCharge.setText(activity.visitingCharge.toInt().toString())
            etVisitingCharge.setSelection(activity.visitingCharge.toInt().toString().length)
            etVisitingCharge.addTextChangedListener(DiscountTextWatcher(activity, etVisitingCharge))
            val dialog = AlertDialog.Builder(activity)
            dialog.setTitle(activity.getString(com.peldevex.phlebo.R.string.visit_charge_title))
            dialog.setCancelable(false)
            dialog.setView(visitChargeBinding)
            // The OK listener passed here does nothing. The real handler is attached to the button
            // after show().
            dialog.setPositiveButton("OK", NoOpDialogClickListener())
            dialog.setNegativeButton("Cancel", CancelDialogClickListener())
            val alertDialog2 = dialog.create()
            alertDialog2.show()
            // getButton returns the button only after the dialog is shown. Replacing its click
            // listener bypasses AlertDialog's automatic dismiss, so VisitChargeClickListener
            // decides when the dialog closes.
            alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(VisitChargeClickListener(activity, etVisitingCharge, alertDialog2))
        }

        // Applies one visibility to the gender, slot and address labels and values and to the map
        // icon, so the whole pickup block is shown or hidden together.
        @JvmStatic fun setDetailsVisibility(activity: RSRActivity,visibility: Int) {
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.pickUpDetailsgenderTv).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvTaskSummaryPatientGender).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.pickUpDetailsSlotTv).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvTaskSummarySlot).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.pickUpDetailsAddressTv).visibility = visibility
            activity.findViewById<TextView>(com.peldevex.phlebo.R.id.tvTaskSummaryAddress).visibility = visibility
            activity.findViewById<ImageView>(com.peldevex.phlebo.R.id.pickUpLocationInMapIv).visibility = visibility
        }
    }

    /**
     * Comes from the "patientInfo" intent extra. It supplies the patient id, address, phone number
     * and patient type used when building requests.
     */
    var patientInfo: PatientInfoItem? = null
    @JvmField
    var orderInfo: OrderInfoItem? = null
    /**
     * Comes from the intent. It is sent only inside RsrInfo when the order is created.
     */
    private var labNumber: String? = null
    /**
     * Visit charge in whole-rupee display terms. It is shown with "%.0f" and sent as both
     * homeCollectionCharges and totalPayAmount in the update request.
     */
    var visitingCharge = 0f
    /**
     * Set from the create-order response. createOrder does nothing while it is null.
     */
    @JvmField var orderId: String? = null
    /**
     * Chooses between two paths. When false, the tests response sends the update at once using
     * slotTimes and today's date. When true, it opens slot selection, and the update later uses
     * slotInfo.
     */
    var hasSlotInfo: Boolean = false
    /**
     * Built in onCreate from the order's slot and replaced by the result of slot selection.
     */
    var slotInfo: SlotInfo? = null
    @JvmField var totalAmount = 0f
    private var covidSymptom: CovidSymptom? = null
    private var rsrReason: String? = null

    @JvmField var isBusy = false

    //maternalTestDetails
    var maternalTestDetails: MaternalTestDetails? = null

    //wellness tests
    var wellnessData: WellnessData? = null

    /**
     * Holds the test details from the most recent tests or supplementary-tests response.
     * buildTestInfoList reads it when the create-order button is pressed.
     */
    private var testList: ArrayList<TestItem> = ArrayList()
    /**
     * Filled by the defaultRequestCode response. Its testPhleboType values are joined into
     * orderTypesData.
     */
    var suppTestList: ArrayList<TestItem> = ArrayList()

    // Request codes
    val genderRequestCode = 1010
    /**
     * Each code is passed to the presenter and returns with its response, which routes it to one
     * branch in onSuccess. The codes must stay distinct from each other and from the literal used
     * for wellness tests.
     */
    val patientTypeRequestCode = 1011
    val slotsRequestCode = 1012
    val createOrderRequestCode = 1013
    val testsRequestCode = 1014
    val updateOrderRequestCode = 1015
    val taskListRequestCode = 1016
    val slotSelectRequestCode = 1017
    val otherRequestCode = 1019
    val callPatientRequestCode = 1020
    @JvmField
    val suppTestsRequestCode = 1021
    val defaultRequestCode = 1022

    /**
     * Test entries of the order from the intent. They supply the codes for the first test fetch
     * and receive rsrSuppTests in getAndMapSuppTests.
     */
    var orderTestInfoList: ArrayList<OrderTestInfoItem> = ArrayList()
    private var testCodes = ArrayList<String>()
    private var testCodeList = ArrayList<String>()
    @JvmField
    var adapter: OrderTestsAdapter = OrderTestsAdapter()

    /**
     * Holds the slot start at index 0 and the slot end at index 1. The default has only one empty
     * entry, which is why createOrder reads the end with getOrNull.
     */
    var slotTimes: Array<String> = arrayOf("")
    /**
     * Starts at 1 and is only ever raised to the highest factor found among tests. When a list has
     * no factors, the earlier value is kept.
     */
    var hcChargeFactor = 1
    /**
     * -1 means no special charge. Any value of 0 or more replaces the slot price as the base of
     * the visiting charge in the supplementary-tests branch.
     */
    var specialHcCharge = -1f
    /**
     * If the order-summary coroutine throws, onSetup still runs, the same step every success
     * branch performs.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> onSetup() }

    /**
     * Comma-terminated list of code strings from the adapter items, for example "T1,T2,", rebuilt
     * from scratch by each loadTests call.
     */
    private var allTestCodes = ""
    private var testCodesCsv = ""
    /**
     * Comma-and-space-joined list of the distinct phlebo types of the supplementary tests. It is
     * handed to the slot selection screen.
     */
    private var orderTypesData = ""

    /**
     * Later code casts presenter to PhleboPresenter. This factory is what makes that cast hold.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)

    /**
     * Derives the charge factor from the adapter items. It takes the largest hcChargeFactor, for
     * example factors 1 and 3 give 3. If the codes "B001" and "B002" both occur anywhere among the
     * items, the factor is raised to at least 2. It also resets specialHcCharge to -1 and then
     * sets it to the largest positive special charge. The final factor is returned.
     */
    fun canOrderNetPayable(): Int {
        this.specialHcCharge = -1.0f
        val listHcCharges = ArrayList<Int>()
        val patientTestItemList = adapter.testItems
        patientTestItemList?.let { itemList ->
            for (testInfo in itemList) {
                testInfo.hcChargeFactor?.let { listHcCharges.add(it) }
            }
        }

        var hasB001 = false
        var hasB002 = false
        if (patientTestItemList != null) {
            for (it in patientTestItemList) {
                // An item counts as containing a code if one of its supplementary tests, one of
                // its analyte CPT codes, or its own test code matches. Once a code is found, it
                // stays found for the rest of the loop.
                if (!hasB001 && (it.supplementaryTests?.any { it.suppitemId == "B001" } == true || it.parametersAnalyteList?.any { it?.cptCode == "B001" } == true || it.testCode == "B001")) hasB001 = true
                if (!hasB002 &&
                    (it.supplementaryTests?.any { it.suppitemId == "B002" } == true || it.parametersAnalyteList?.any { it?.cptCode == "B002" } == true || it.testCode == "B002")
                ) hasB002 = true
            }
        }

        if (listHcCharges.isNotEmpty()) this.hcChargeFactor = Collections.max(listHcCharges)
        // Example: the only factor is 1 and both codes are present, so the factor becomes 2. A
        // factor of 3 is left unchanged.
        if (hasB001 && hasB002 && (this.hcChargeFactor) < 2) {
            this.hcChargeFactor = 2
        }

        val listSpecialCharges = ArrayList<Float>()
        // A null special charge counts as 0 and is excluded. Special charges of 100 and 250 give
        // specialHcCharge 250.
        val specialTests = patientTestItemList?.filter { it.specialHcCharge ?: 0f > 0f }
        specialTests?.let { itemList ->
            for (testInfo in itemList) {
                listSpecialCharges.add(testInfo.specialHcCharge ?: 0f)
            }
        }
        if (listSpecialCharges.isNotEmpty()) specialHcCharge = Collections.max(listSpecialCharges)

        return hcChargeFactor
    }


    /**
     * Sends the RSR update for the order already created, with the given tests, charges, COVID
     * symptom and slot. The response arrives in onSuccess under updateOrderRequestCode.
     */
    private fun createOrder(createReqTestList: List<com.peldevex.phlebo.network.request.rsr.TestInfoItem>) {
        onReady()

        orderId?.let { orderId ->
            val attributes = Attributes()
            // The visiting charge fills both the collection charge and the amount to pay, and
            // totalAmount fills both the actual amount and the amount after discount.
            attributes.homeCollectionCharges = visitingCharge.toString()
            attributes.patientId = patientInfo?.id
            attributes.totalPayAmount = visitingCharge.toString()
            attributes.actualAmount = totalAmount.toString()
            attributes.orderId = orderId
            attributes.amountAfterDiscount = totalAmount.toString()
            attributes.testInfo = createReqTestList
            attributes.covidSymptom = covidSymptom

            // This local request SlotInfo shadows the field of the same name, so the else branch
            // reads the field through this.
            val slotInfo = com.peldevex.phlebo.network.request.rsr.SlotInfo()
            if (!hasSlotInfo) {
                slotInfo.fromTime = slotTimes[0]
                // The end time stays null when slotTimes holds only a start time.
                slotInfo.toTime = slotTimes.getOrNull(1)
                val currentTimeMillis = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTimeMillis
                // The slot date is today in the device's time zone as a four-digit year, month and
                // day. Locale.US keeps the digits in ASCII whatever the device language is.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                dateFormat.timeZone = TimeZone.getDefault()
                slotInfo.slotDate = dateFormat.format(calendar.time)
            } else {
                slotInfo.fromTime = this.slotInfo?.fromTime
                slotInfo.toTime = this.slotInfo?.toTime
                slotInfo.slotDate = this.slotInfo?.slotDate
            }
            attributes.slotInfo = slotInfo

            val updateRSROrderReq = RSRUpdateOrderRequest()
            updateRSROrderReq.attributes = attributes

            val phleboPresenter = presenter as PhleboPresenter
            // The order API client is built once and stored in NetworkService, so later calls
            // reuse it. The timeouts are 60 s to connect and 30 s to read and to write.
            if (NetworkService.orderApiService == null) {
                NetworkService.orderApiService = Retrofit.Builder()
                    .baseUrl("https://order-api.example/v1/")
                    .client(
                        OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(ObservableCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            }
            // RsrUpdateOrderHandler carries updateOrderRequestCode, so the result is routed to the
            // update branch of onSuccess.
            phleboPresenter.subscribe(
                NetworkService.orderApiService!!.updateRSROrder(orderId, updateRSROrderReq),
                RsrUpdateOrderHandler(phleboPresenter, updateOrderRequestCode)
            )
        }
    }

    /**
     * Converts fetched tests into request entries. First come the plain tests, matched to adapter
     * items by code. Then come the selected supplementary tests of adapter items that have them.
     * sequenceNo is the list size at the moment each entry is added, so numbering runs 0, 1, 2
     * through both parts in order.
     */
    private fun buildTestInfoList(testItemList: List<TestItem>): List<com.peldevex.phlebo.network.request.rsr.TestInfoItem> {
        val reqTestList = ArrayList<com.peldevex.phlebo.network.request.rsr.TestInfoItem>()

        testItemList.forEachIndexed { _, it ->
            val suppTests = adapter.testItems?.find { item -> item.testCode == it.itemId }?.rsrSuppTests
            // A test whose adapter item has supplementary tests is left out here and is
            // represented by its selected supplementary tests below. A test with no matching
            // adapter item is still added, only without documents, parameters or flags.
            if (suppTests.isNullOrEmpty()) {
                val testInfoItem = com.peldevex.phlebo.network.request.rsr.TestInfoItem()

                val patientTestItem = adapter.testItems?.find { item -> item.testCode == it.itemId }
                if (patientTestItem != null) {
                    testInfoItem.documents = patientTestItem.documents
                    testInfoItem.parameters = patientTestItem.parameters
                    // Maternal details are attached only to items marked as maternal tests.
                    testInfoItem.maternalTestDetails = if (patientTestItem.maternalTest == true) maternalTestDetails else null
                    testInfoItem.isFixedPrice = it.isFixedPrice
                    testInfoItem.isTbTest = it.isTbTest
                }

                // The price becomes a float string, for example 500 becomes "500.0". A null price
                // turns into the text "null", because toString is called on a nullable value.
                testInfoItem.netAmount = it.price?.toFloat().toString()
                testInfoItem.unitPrice = it.price?.toFloat().toString()
                testInfoItem.priceType = it.priceType
                testInfoItem.testCode = it.itemId
                testInfoItem.name = it.itemName
                // Entries whose package flag is 0 are marked as tests. isRadiology is true only
                // when radiology equals 1.
                testInfoItem.isTest = it.xIsPackage == 0
                testInfoItem.isRadiology = (it.radiology == 1)
                testInfoItem.sequenceNo = reqTestList.size
                reqTestList.add(testInfoItem)
            }
        }

        // Selected supplementary tests of each adapter item
        adapter.testItems?.filter { it.rsrSuppTests != null }?.forEach { patientTestItem ->
            patientTestItem.rsrSuppTests?.filterNotNull()?.filter { it.isSelected }?.forEach {
                // These entries send the supplementary test's price text exactly as given, with no
                // float conversion.
                val testInfoItem = com.peldevex.phlebo.network.request.rsr.TestInfoItem()
                testInfoItem.netAmount = it.price
                testInfoItem.unitPrice = it.price
                testInfoItem.priceType = it.priceType
                testInfoItem.testCode = it.itemId
                testInfoItem.name = it.itemName
                testInfoItem.isTest = it.xIsPackage == 0
                testInfoItem.isRadiology = (it.radiology == 1)
                testInfoItem.sequenceNo = reqTestList.size
                reqTestList.add(testInfoItem)
            }
        }
        return reqTestList
    }

    /**
     * For each order test with supplementary codes, looks up those tests and stores them in
     * rsrSuppTests. It does nothing when no network is connected. The work runs on
     * Dispatchers.Default, and blockingFirst waits on that worker thread, so the lookups run one
     * after another.
     */
    suspend fun getAndMapSuppTests() {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected){
                withContext(Dispatchers.Default) {
                    orderTestInfoList.forEach { it ->
                        val testCodesCsv = StringBuilder()
                        // The builder is local and shadows the field of the same name. When a test
                        // has no supplementary codes, the builder stays empty and that test is
                        // skipped.
                        if(it.supplementaryTestCodes != null)
                            testCodesCsv.append(it.supplementaryTestCodes).append(",")
                        val cityId = PreferenceStore.getInstance().getString("cityId")
                        if (testCodesCsv.isNotEmpty()){
                            try {
                                // The master client is built only if NetworkService has none yet.
                                // Unlike the other clients, it adds the signed token interceptor,
                                // and it is stored back into NetworkService for reuse.
                                val masterApiService = NetworkService.masterApiService ?: run {
                                    val newMasterApiService = Retrofit.Builder()
                                        .baseUrl("https://master-api.example/v1/")
                                        .client(
                                            OkHttpClient.Builder()
                                                .connectTimeout(60, TimeUnit.SECONDS)
                                                .readTimeout(30, TimeUnit.SECONDS)
                                                .writeTimeout(30, TimeUnit.SECONDS)
                                                .addInterceptor(NetworkService.SignedTokenInterceptor())
                                                .build()
                                        )
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .addCallAdapterFactory(ObservableCallAdapterFactory())
                                        .build()
                                        .create(ApiService::class.java)
                                    NetworkService.masterApiService = newMasterApiService
                                    newMasterApiService
                                    }
                                    var invoiceAccount: String? = null
                                    // An invoice account is sent only when patientType equals 2;
                                    // otherwise null is passed.
                                    if (patientInfo?.patientType == 2) {
                                        invoiceAccount = patientInfo?.patientTypeInfo?.invoiceAccount
                                    }
                                    val response = masterApiService.getTestByItemId(
                                        cityId, invoiceAccount, testCodesCsv.toString()
                                    )
                                        .blockingFirst() as GetTestsResponse
                                    // A null or empty result leaves rsrSuppTests unchanged and
                                    // shows a toast. An exception from the lookup is caught and
                                    // only this test is skipped.
                                    val tests = response.data?.test
                                    if (tests != null && tests.isNotEmpty()) {
                                        it.rsrSuppTests = tests
                                    } else {
                                        showToast("Supplementary tests not found")
                                    }
                            } catch (e: Exception) {
                                // A failed lookup leaves this test without supplementary tests
                            }
                        }
                    }
                }
            }
    }

    /**
     * Refetches details for every code in the adapter, and the response is routed in onSuccess
     * under the given requestCode. The code strings are rebuilt from empty on each call, so
     * repeated calls do not pile up codes. If no item has a code, no request is sent and onReady
     * is not called.
     */
    fun loadTests(requestCode: Int) {
        allTestCodes = ""
        testCodes.clear()
        adapter.testItems?.let { itemList ->
            for (testInfo in itemList) {
                testInfo.testCode?.let { testCodes.add(it) }
                testInfo.testCode?.let { allTestCodes = allTestCodes + it + "," }
            }
        }
        var invoiceAccount: String? = null
        val cityId = PreferenceStore.getInstance().getString("cityId")
        if (allTestCodes.isNotEmpty()) {
            onReady()
            val phleboPresenter = presenter as PhleboPresenter
            if (patientInfo?.patientType == 2) {
                invoiceAccount = patientInfo?.patientTypeInfo?.invoiceAccount
            }
            phleboPresenter.fetchTests(cityId, invoiceAccount, allTestCodes, requestCode)
        }
    }

    /**
     * Routes each response by request code. Each branch casts responseObject to the type it
     * expects, so sending a request under the wrong code fails with a ClassCastException.
     */
    override fun onSuccess(responseObject: Any, requestCode: Int) {
        when (requestCode) {
            genderRequestCode -> {
                onSetup()
                findViewById<TextView>(com.peldevex.phlebo.R.id.tvTaskSummaryPatientGender).text =
                    (responseObject as ConfigEntity).configLabel
            }
            patientTypeRequestCode -> {
                onSetup()
                findViewById<TextView>(com.peldevex.phlebo.R.id.pickUpDetailsPatientTypeTv).text =
                    (responseObject as ConfigEntity).configLabel
            }
            // Flattens each slot group into one SlotItemModel per slot. Each model takes the
            // group's type and price, with "" when the price is missing, and the slot's count,
            // with 0 when it is missing.
            slotsRequestCode -> {
                onSetup()
                val slotItems = ArrayList<SlotItemModel>()
                (responseObject as GetSlotResponse).data?.let { data ->
                    val list = data.result
                    if (list != null) {
                        for (slotResultItem in list) {
                            slotResultItem.slots?.let { slots ->
                                for (slotItem in slots) {
                                    slotItems.add(
                                        SlotItemModel(
                                            slotItem.startTime,
                                            slotItem.endTime,
                                            slotItem.slotTime,
                                            slotResultItem.type,
                                            slotResultItem.price ?: "",
                                            slotItem.count ?: 0
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                if (slotItems.size > 0) {
                    for (slotItemModel in slotItems) {
                        // The visiting charge comes from the slot matching slotTimes exactly:
                        // price times factor, so "150" with factor 2 gives 300. An unparseable
                        // price gives 0. If several slots match, the last one wins.
                        if (slotTimes[0] == slotItemModel.slotFromTime && slotTimes[1] == slotItemModel.slotToTime) {
                            visitingCharge = slotItemModel.slotPrice?.toFloatOrNull()?.times(hcChargeFactor) ?: 0f
                            slotItemModel.slotPrice?.toFloatOrNull()
                            slotItemModel.slotPrice?.toFloatOrNull()?.roundToInt()
                            findViewById<TextView>(com.peldevex.phlebo.R.id.visitingChargesTv).text = String.format(
                                "%s %.0f",
                                getString(com.peldevex.phlebo.R.string.rupee_sym), visitingCharge
                            )
                        }
                    }
                }

                // The total, including the discounted total, shows the order's actual amount,
                // while net payable below shows only the visiting charge.
                totalAmount = orderInfo?.actualAmount ?: 0f
                findViewById<TextView>(com.peldevex.phlebo.R.id.totalAmountTv).text = String.format(
                    "%s %.0f",
                    getString(com.peldevex.phlebo.R.string.rupee_sym), orderInfo?.actualAmount
                )
                findViewById<TextView>(com.peldevex.phlebo.R.id.totalDiscountAmountTv).text = String.format(
                    "%s %.0f",
                    getString(com.peldevex.phlebo.R.string.rupee_sym), orderInfo?.actualAmount
                )
                findViewById<TextView>(com.peldevex.phlebo.R.id.pickUpTotalOrderPriceTv).text =
                    String.format(
                        "%s %.0f",
                        getString(com.peldevex.phlebo.R.string.rupee_sym),
                        orderInfo?.actualAmount?.minus(orderInfo?.actualAmount ?: 0f)
                    )
                findViewById<TextView>(com.peldevex.phlebo.R.id.netPayableAmountTv).text =
                    String.format(
                        "%s %.0f",
                        getString(com.peldevex.phlebo.R.string.rupee_sym), visitingCharge
                    )
            }
            createOrderRequestCode -> {
                onSetup()
                val createOrderResponse = responseObject as CreateOrderResponse
                // Only status 200 stores the new order id and opens payment options. Any other
                // status just ends in onSetup.
                if (createOrderResponse.status == 200) {
                    orderId = createOrderResponse.data?.id
                    val paymentOptionsFragment = PaymentOptionsFragment()
                    // The cash and robo choices each get their own PaymentMethodNavigator, both
                    // built on this activity.
                    paymentOptionsFragment.paymentMethodNavigatorCash =
                        PaymentMethodNavigator(
                            this
                        )
                    paymentOptionsFragment.paymentMethodNavigatorRobo =
                        PaymentMethodNavigator(
                            this
                        )
                    paymentOptionsFragment.show(supportFragmentManager, PaymentOptionsFragment::class.java.simpleName)
                }
            }
            testsRequestCode -> {
                onSetup()
                // A missing list becomes an empty list, so the charge factor is kept and the
                // request carries no tests.
                this.testList = (responseObject as GetTestsResponse).data?.test as ArrayList<TestItem>? ?: arrayListOf()

                updateHcChargeFactor(this.testList)

                // Without slot info, the update is sent right away. With slot info, the slot
                // screen opens, and its result returns through onActivityResult under
                // slotSelectRequestCode.
                if (!hasSlotInfo) {
                    val reqTestList = buildTestInfoList(this.testList)
                    createOrder(reqTestList)
                }
                else {
                    val bundle = Bundle()
                    bundle.putInt("hcFactorCharge", hcChargeFactor)
                    bundle.putString("extraOrderId", orderId)
                    bundle.putString("extraOrderTypesData", orderTypesData)
                    // The order's address is copied field by field into the Parcelable address
                    // type that the slot screen expects.
                    bundle.putParcelable(
                        "extraOrderAddress", com.peldevex.phlebo.network.request.slot.available.Address(
                            orderInfo?.address?.country,
                            orderInfo?.address?.pincode,
                            orderInfo?.address?.society,
                            orderInfo?.address?.address,
                            orderInfo?.address?.city,
                            orderInfo?.address?.street,
                            orderInfo?.address?.latitude,
                            orderInfo?.address?.hNo,
                            orderInfo?.address?.locality,
                            orderInfo?.address?.state,
                            orderInfo?.address?.longitude
                        )
                    )
                    launchActivity(
                        SelectSlotActivity::class.java, bundle, requestCode = slotSelectRequestCode
                    )
                }
            }
            updateOrderRequestCode -> {
                onSetup()
                val updateRSROrderResponse = responseObject as RSRUpdateOrderResponse
                // After a successful update without slot info, the task list is fetched only when
                // the response has a non-empty task unique id and an order id. With slot info, the
                // success sheet is shown instead.
                if (updateRSROrderResponse.status == 200) {
                    if (!hasSlotInfo) {
                        if (!TextUtils.isEmpty(updateRSROrderResponse.data?.taskUniqueId)) {
                            updateRSROrderResponse.data?.id?.let { id ->
                                (presenter as PhleboPresenter).fetchTaskList(
                                    id, taskListRequestCode
                                )
                            }
                        }
                    } else {
                        onSetup()
                        val rsrOrderSuccessFragment = RsrOrderSuccessFragment()
                        rsrOrderSuccessFragment.onPaymentClick = RsrOrderSuccessListener(this)
                        rsrOrderSuccessFragment.show(
                            supportFragmentManager, RsrOrderSuccessFragment::class.java.simpleName
                        )
                    }
                }
            }
            taskListRequestCode -> {
                onSetup()
                val taskListResponse = responseObject as TaskListResponse
                if (taskListResponse.status == 200) {
                    val bundle = Bundle()
                    // Opens the pickup details for the first task returned, passing its id and
                    // first order id, then finishes this screen so back does not return to it.
                    bundle.putInt("From", 105)
                    taskListResponse.data.result?.firstOrNull()?.let { taskItem ->
                        taskItem.id?.let { bundle.putString("taskId", it) }
                        taskItem.orderId?.get(0)?.let { bundle.putString("extraOrderId", it) }
                    }
                    launchActivity(PickUpDetailsActivity::class.java, bundle = bundle)
                    finish()
                }
            }
            callPatientRequestCode -> {
                onSetup()
                val callPatientResponse = responseObject as CallPatientResponse
                // Shows the call message as progress, then calls onSetup 15 seconds later. Because
                // the delay runs in lifecycleScope, it is cancelled if the activity is destroyed
                // first.
                if (callPatientResponse.status == 200) {
                    showProgressWithMessage(getString(com.peldevex.phlebo.R.string.call_has_been_intiated))
                    lifecycleScope.launch {
                        delay(15000L)
                        onSetup()
                    }.start()
                }
            }
            suppTestsRequestCode -> {
                this.testList = (responseObject as GetTestsResponse).data?.test as ArrayList<TestItem>? ?: arrayListOf()

                // Joins the distinct phlebo types, so ["Blood", "Urine", "Blood"] gives "Blood,
                // Urine". A null type is never appended, because every string contains "".
                orderTypesData = ""
                for ((index, it) in suppTestList.withIndex()) {
                    if (!orderTypesData.contains(it.testPhleboType ?: "")) {
                        if (orderTypesData.isNotEmpty()) {
                            orderTypesData = orderTypesData + ", "
                        }
                        orderTypesData = orderTypesData + it.testPhleboType
                    }
                }

                updateHcChargeFactor(this.testList)

                // A special charge of 200 with factor 2 gives 400. With no special charge, a slot
                // charge of "150" and factor 3 give 450. If neither is available, the charge is
                // left as it was. specialHcCharge changes only in canOrderNetPayable.
                visitingCharge = if (specialHcCharge >= 0) specialHcCharge * hcChargeFactor else slotInfo?.slotCharge?.toFloatOrNull()?.times(hcChargeFactor) ?: visitingCharge
                findViewById<TextView>(com.peldevex.phlebo.R.id.visitingChargesTv).text =
                    String.format("%s %.0f",
                                  getString(com.peldevex.phlebo.R.string.rupee_sym), visitingCharge
                    )
                findViewById<TextView>(com.peldevex.phlebo.R.id.netPayableAmountTv).text =
                    String.format("%s %.0f",
                                  getString(com.peldevex.phlebo.R.string.rupee_sym), visitingCharge
                    )
                onSetup()
            }
            defaultRequestCode -> {
                // This is the response to the first fetch in onCreate. onSetup runs right after
                // the coroutine is launched, without waiting for it to finish.
                this.suppTestList = (responseObject as GetTestsResponse).data?.test as ArrayList<TestItem>? ?: arrayListOf()
                lifecycleScope.launch(exceptionHandler) {
                    orderSummaryCoroutine(this@RSRActivity)
                }
                onSetup()
            }
            // This literal matches the code passed to fetchWellnessTests in onCreate. The same
            // data is stored on both the adapter and the activity.
            1040 -> {
                onSetup()//wellness tests call
                adapter.wellnessData = (responseObject as WellnessTestsResponse).data
                wellnessData = (responseObject as WellnessTestsResponse).data
            }
        }
    }

    /**
     * Every failed request ends here with onSetup and a toast of the server's message.
     */
    override fun onError(error: ErrorResponse) {
        onSetup()
        showToast(error.message)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            // Step one of the flow: creates the order with the patient id ("" if there is no
            // patient), the city and state from preferences, the patient's address, the lab number
            // and the reason. The new id arrives in the createOrderRequestCode branch.
            com.peldevex.phlebo.R.id.rsrCollectSampleBtn -> {
                val patientId = patientInfo?.id ?: ""
                val city = PreferenceStore.getInstance().getString("cityName")
                val state = PreferenceStore.getInstance().getString("stateName")
                val createOrderRequest =
                    CreateOrderRequest()
                val attributes = com.peldevex.phlebo.network.request.order.create.Attributes()
                attributes.patientId = patientId
                val rsrInfo = RsrInfo()
                rsrInfo.labNumber = labNumber
                rsrInfo.rsrReason = rsrReason
                val address = com.peldevex.phlebo.network.request.order.create.Address()
                address.city = city
                address.state = state
                address.locality = patientInfo?.address?.locality
                address.pincode = patientInfo?.address?.pincode
                address.address = patientInfo?.address?.address
                address.latitude = patientInfo?.address?.latitude
                address.longitude = patientInfo?.address?.longitude
                address.landmark = patientInfo?.address?.landmark
                address.hNo = patientInfo?.address?.hNo
                attributes.address = address
                attributes.rsrInfo = rsrInfo
                createOrderRequest.attributes = attributes
                onReady()
                (presenter as PhleboPresenter).createOrder(
                    createOrderRequest, createOrderRequestCode
                )
            }
            // Step two: sends the update built from the latest fetched tests. It only sends once
            // orderId has been set by step one.
            com.peldevex.phlebo.R.id.rsrCreateOrderBtn -> {
                val testInfoList = buildTestInfoList(this.testList)
                createOrder(testInfoList)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.peldevex.phlebo.R.layout.activity_rsr)
        setupToolbar(findViewById<Toolbar>(com.peldevex.phlebo.R.id.toolBar), true, true)
        setToolbarTitle(getString(com.peldevex.phlebo.R.string.task_summary), null)

        // The "testInfoList" extra must be present, because the result is cast to a non-null list.
        labNumber = intent.getStringExtra("labNumber")
        patientInfo = intent.getParcelableExtra<PatientInfoItem>("patientInfo")
        orderInfo = intent.getParcelableExtra<OrderInfoItem>("orderInfo")
        rsrReason = intent.getStringExtra("rsrReason")
        orderTestInfoList = intent.getParcelableArrayListExtra<OrderTestInfoItem>("testInfoList") as ArrayList<OrderTestInfoItem>
        // Copies the order's slot. The type and charge become strings, and missing values stay
        // null through the safe calls.
        slotInfo = SlotInfo(
            orderInfo?.slotInfo?.fromTime,
            orderInfo?.slotInfo?.toTime,
            orderInfo?.slotInfo?.slotDate,
            orderInfo?.slotInfo?.type?.toString(),
            orderInfo?.slotInfo?.vipSlotIds,
            orderInfo?.slotInfo?.slotCharge?.toString()
        )

        // Without a connection, a toast is shown and the screen finishes. With one, the order's
        // test codes are fetched under defaultRequestCode, which starts the summary loading.
        val cm = (getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        //test code list from indiviual tests
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
            if (orderTestInfoList.size > 0) {
                for (it in orderTestInfoList) {
                    it.testCode?.let { testCode ->
                        testCodeList.add(testCode)
                    }
                }
                if (testCodeList.size > 0) {
                    var invoiceAccount: String? = null
                    testCodesCsv = ""
                    // Produces a comma-terminated list such as "T1,T2,". Tests without a code are
                    // skipped, and if no test has a code, nothing is fetched.
                    for (it in orderTestInfoList) {
                        it.testCode?.let { testCode ->
                            this.testCodesCsv += testCode + ","
                        }
                    }
                    if (patientInfo != null && patientInfo!!.patientType == 2 && patientInfo!!.patientTypeInfo != null) {
                        invoiceAccount = patientInfo!!.patientTypeInfo!!.invoiceAccount
                    }
                    val cityId: String? = PreferenceStore.getInstance().getString("cityId")
                    if (testCodesCsv.isNotEmpty() == true) {
                        onReady()
                        (presenter as PhleboPresenter).fetchTests(
                            cityId, invoiceAccount, testCodesCsv, defaultRequestCode
                        )
                    }
                }
            }
        } else {
            showToast(this.getString(com.peldevex.phlebo.R.string.alert_internet_not_available))
            finish()
        }
        covidSymptom = orderInfo?.covidSymptom

        (presenter as PhleboPresenter).fetchWellnessTests(
            PreferenceStore.getInstance().getString("cityId"), 1040
        )

        // Both order buttons go to onClick. The edit icon, the charge text and the patient details
        // button each get an ExpandClickListener with its own index and this activity.
        findViewById<AppCompatButton>(com.peldevex.phlebo.R.id.rsrCollectSampleBtn)
            .setOnClickListener(this)
        findViewById<ImageView>(com.peldevex.phlebo.R.id.ivEditVisitCharge).setOnClickListener(ExpandClickListener(0, this))
        findViewById<TextView>(com.peldevex.phlebo.R.id.visitingChargesTv).setOnClickListener(ExpandClickListener(1, this))
        findViewById<AppCompatButton>(com.peldevex.phlebo.R.id.rsrCreateOrderBtn)
            .setOnClickListener(this)
        findViewById<ImageButton>(com.peldevex.phlebo.R.id.pickUpPatientDetailsIv).setOnClickListener(ExpandClickListener(2, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.peldevex.phlebo.R.menu.rsr_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so all menu clicks are treated as handled here. Modify order
     * sets the adapter's status to 2 and redraws every row.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            com.peldevex.phlebo.R.id.modifyOrder -> {
                adapter.orderStatus = 2
                adapter.notifyDataSetChanged()
            }
        }
        return true
    }

    /**
     * Like canOrderNetPayable, but it reads only the given tests and applies neither the two-code
     * rule nor special charges. An empty list, or one with no factors, keeps the previous value.
     */
    fun updateHcChargeFactor(testItemList: List<TestItem>): Int {
        val listHcCharges = ArrayList<Int>()
        for (it in testItemList) {
            it.hcChargeFactor?.let { factor -> listHcCharges.add(factor) }
        }
        if (listHcCharges.isNotEmpty()) {
            this.hcChargeFactor = Collections.max(listHcCharges)
        }
        return hcChargeFactor
    }

    /**
     * Handles only a successful slot selection. Any other result leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == slotSelectRequestCode) {
                // Both the slot and the charge come from the result extras. A missing charge
                // becomes 0, which also hides the edit icon.
                slotInfo = data?.getParcelableExtra<SlotInfo>("slotInfo")
                visitingCharge =
                    data?.getIntExtra("homeCollectionCharge", 0)?.toFloat() ?: 0f
                if (slotInfo != null) findViewById<TextView>(com.peldevex.phlebo.R.id.visitingChargesTv).text =
                    String.format(
                        "%s %.0f",
                        getString(com.peldevex.phlebo.R.string.rupee_sym),
                        visitingCharge
                    )
                if (visitingCharge > 0) {
                    findViewById<ImageView>(com.peldevex.phlebo.R.id.ivEditVisitCharge).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(com.peldevex.phlebo.R.id.ivEditVisitCharge).visibility = View.GONE
                }
                findViewById<TextView>(com.peldevex.phlebo.R.id.netPayableAmountTv).text =
                    String.format(
                        "%s %.0f",
                        getString(com.peldevex.phlebo.R.string.rupee_sym),
                        visitingCharge
                    )
                // After a slot is chosen, the collect button is hidden and the create button is
                // shown, so the next press sends the update through onClick.
                findViewById<AppCompatButton>(com.peldevex.phlebo.R.id.rsrCollectSampleBtn).visibility =
                    View.GONE
                findViewById<AppCompatButton>(com.peldevex.phlebo.R.id.rsrCreateOrderBtn).visibility =
                    View.VISIBLE
                // Shows the slot as "from-to". A missing slot appears as "null-null".
                findViewById<TextView>(com.peldevex.phlebo.R.id.tvTaskSummarySlot).text =
                    (slotInfo?.fromTime).toString() + "-" + slotInfo?.toTime
                slotInfo?.slotCharge?.toIntOrNull()
            }
        }
    }

    /**
     * Public with a View parameter, so a layout can bind it as a click handler. With number
     * masking on, the call goes through the API, and the response returns under
     * callPatientRequestCode. Otherwise the phone is dialled directly, with "" when there is no
     * number.
     */
    fun callOnClick(view: View) {
        if (PreferenceStore.getInstance().getBoolean("phone_number_masking_enabled")) {
            onReady()
            val phleboPresenter = presenter as PhleboPresenter
            // The phlebo API client is built once and stored in NetworkService, with the same
            // timeouts as the order client.
            if (NetworkService.phleboApiService == null) {
                NetworkService.phleboApiService = Retrofit.Builder()
                    .baseUrl("https://phlebo-api.example/v1/")
                    .client(
                        OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(ObservableCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            }
            phleboPresenter.subscribe(
                NetworkService.phleboApiService!!.callPatient(patientInfo?.phoneNumber),
                CallPatientHandler(phleboPresenter, callPatientRequestCode)
            )
        } else {
            dialPhone(patientInfo?.phoneNumber ?: "")
        }
    }

}
