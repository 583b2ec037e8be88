/*
 * Prices one patient's tests, works out the discount that applies to them, and reports the result
 * through the callback field. An init method sorts each item's unit price into three running
 * totals: DCP tests, packages or fixed-price items, and the remaining discountable tests.
 * initFromOrder starts from order details and initialize starts from ready test items. Depending
 * on patientType and the stored dataAreaCode, the discount is then either computed on the device
 * or requested from a server. Server answers come back through onResponse, keyed by the calling
 * values 4001 to 4005. The totals, testInfoItemList and discountInfo are shared mutable state, so
 * an init method must run before setTestItems, setOrder, resetDiscounts or onResponse.
 */
package app.coupon

import android.content.Context
import android.net.ConnectivityManager
import app.network.callback.OtherDiscountHandler
import app.network.callback.PatientTypeDiscountCallback
import app.network.callback.PhleboPresenter
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.PatientTypeAttributes
import com.peldevex.phlebo.network.request.PatientTypeDiscountRequest
import com.peldevex.phlebo.network.request.discount.otherDiscount.Attributes
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest
import com.peldevex.phlebo.network.request.discount.otherDiscount.TestInfo
import com.peldevex.phlebo.network.request.order.updateorder.DiscountInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.discount.LplDiscountResponse
import com.peldevex.phlebo.network.response.discount.PatientTypeDiscountResponse
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountResponse
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.peldevex.phlebo.network.response.orderSummary.DiscountInfo as TaskDiscountInfo
import com.peldevex.phlebo.network.response.discount.DiscountInfo as ResponseDiscountInfo
import com.peldevex.phlebo.network.request.discount.otherDiscount.DiscountInfo as OtherDiscountInfo
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Holds the pricing state for a single patient. Fields start at zero only on a new instance, and
 * the init methods add to the totals with +=.
 */
class PatientDiscountHelper {
    /**
     * Chooses the pricing path. Type 0, and type 1 outside the "live" data area, is priced
     * locally. Type 3 goes through the LPL calculation in onResponse 4002. Types 1, 2 and 5 use
     * the patient-type server request.
     */
    @JvmField var patientType: Int = 0
    /**
     * Discount details built from the order or from server answers. It is set to null when no
     * discount applies, and applyDiscount rewrites its amount.
     */
    var discountInfo: DiscountInfo? = null
    /**
     * Discount details that came with the order. When its discountType is present, it overrides
     * the patient's own type in initFromOrder, and it seeds the request that requestOtherDiscount
     * builds.
     */
    private var discountResponse: TaskDiscountInfo? = null
    /**
     * Sum of the unit prices of discountable tests: those that are not DCP, not packages and not
     * fixed-price. After applyDiscount it holds the sum of their discounted net amounts instead.
     */
    private var totalTestAmount: Float = 0.0f
    /**
     * Sum of package and fixed-price unit prices, plus each charged supplementary test counted
     * once by suppitemId.
     */
    private var packageTotal: Float = 0.0f
    /**
     * Sum of DCP test unit prices. It is never discounted and is passed to the callback as the
     * last argument.
     */
    private var dcpTotal = 0f
    /**
     * Total before the final ceiling. The local and LPL paths also round any fractional value up
     * to the next whole number here.
     */
    private var payableAmount: Float = 0.0f
    /**
     * Amount reported to the callback, always the ceiling of the total.
     */
    private var finalAmount: Float = 0.0f
    /**
     * Passed unchanged to the callback's fourth argument. None of the calculations here add it to
     * the payable amount.
     */
    private var extraAmount: Float = 0.0f
    /**
     * Set by initFromOrder or initialize. Server requests and the view notification go through it,
     * so one of those methods must run first.
     */
    private lateinit var mvpPresenter: PhleboPresenter
    lateinit var patient: PatientItem
    /**
     * Items being priced. The discount steps rewrite their netAmount, amountAfterDiscount and
     * discount fields in place, and the same list is handed to the callback.
     */
    lateinit var testInfoItemList: ArrayList<TestInfoItem>
    private var lastPatientTypeRequest: PatientTypeDiscountRequest? = null
    /**
     * Tests whose testCode matches a wellnessItemId here get no percentage discount. They are also
     * left out of the test lists sent for other discounts.
     */
    @JvmField var wellnessData: WellnessData? = null
    var orderId: String? = null
    /**
     * Request for the other-discount service. setOrder needs it to be non-null, while
     * resetDiscounts only calls the presenter when it is set.
     */
    @JvmField
    var otherDiscountRequest: OtherDiscountRequest? = null

    /**
     * Receives the updated items, the final amount, the discount amount, the extra amount, a
     * success code (4006 or 4007 from these paths) and the DCP total. The default does nothing.
     */
    var callback: (
        updatedTestItems: List<TestInfoItem>,
        finalAmount: Float,
        discountAmount: Float,
        extraAmount: Float,
        successCode: Int,
        dcpTotal: Float) -> Unit = { _, _, _, _, _, _ -> }

    // --- Initialization ---

    fun initFromOrder(mvpPresenter: PhleboPresenter, patient: PatientItem, testItems: List<OrderDetail>?, extraAmount: Int?, discountResponse: TaskDiscountInfo?, wellnessData: WellnessData?, function: (
        updatedTestItems: List<TestInfoItem>,
        finalAmount: Float,
        discountAmount: Float,
        extraChargeAmount: Float,
        successCode: Int,
        dcpTotal: Float

    ) -> Unit): PatientDiscountHelper {
        // Prepares the helper from order details and prices them at once. When testItems is null,
        // testInfoItemList must already be set, because the lateinit property is read right after.
        // Local types go to applyLocalDiscount. Type 3 subtracts the order's stored amount. Every
        // other type reuses the order's stored percentage and amount through applyDiscount,
        // without a server call. Returns this for chaining.
        this.mvpPresenter = mvpPresenter
        this.patient = patient
        this.extraAmount = extraAmount?.toFloat() ?: 0f
        this.discountResponse = discountResponse
        this.wellnessData = wellnessData
        this.callback = function

        if (testItems != null) {
            val updatedList = ArrayList<TestInfoItem>()
            val allSuppTests = ArrayList<SupplementaryTestsItem>()

            // Step 1: Collect all SupplementaryTestsItems from order details with isSuppTest == 1
            testItems.filter { it.isSuppTest == 1 }.forEach { test ->
                test.supplementaryParentTest?.forEach { parentTestCode ->
                    val exists = allSuppTests.any {
                        // A supplementary order line is stored once per parent code. One line with
                        // parents P1 and P2 yields two items, and a repeat of the same pair is
                        // skipped.
                        it.suppitemId == test.testCode && it.itemRelation == parentTestCode
                    }
                    if (!exists) {
                        allSuppTests.add(
                            SupplementaryTestsItem(
                                test.testCode,
                                parentTestCode,
                                0,
                                test.name,
                                test.netAmount.toString(),
                                priceType = test.priceType
                            )
                        )
                    }
                }
            }

            // Step 2: Build TestInfoItemList from the order details that are not supplementary tests
            testItems
                .forEachIndexed { index, test ->
                if (test.isSuppTest != 1) {  // Only include parent tests
                    // Only supplementary items whose parent is this test are attached to it.
                    val matchingSuppTests = allSuppTests.filter {
                        it.itemRelation == test.testCode
                    }.toMutableList()

                    // sequenceNo keeps the index in the full order list, supplementary lines
                    // included. For [A, S, B] with S supplementary, A gets 0 and B gets 2.
                    // isPackage is true whenever isTest is not true, including when it is null.
                    val updatedTest = TestInfoItem(
                        id = test.id,
                        sequenceNo = index,
                        testCode = test.testCode,
                        name = test.name,
                        processingLab = test.processingLab,
                        priceType = test.priceType,
                        supplementaryTestCount = test.supplementaryTestCount,
                        supplementaryParentTest = test.supplementaryParentTest,
                        unitPrice = test.unitPrice.toString(),
                        couponItemDiscount = test.couponItemDiscount.toString(),
                        discountAmount = test.discountAmount.toString(),
                        discountPercentage = test.discountPercentage.toString(),
                        netAmount = test.netAmount.toString(),
                        documents = test.documents,
                        requiredDocuments = test.requiredDocuments,
                        isPackage = test.isTest != true,
                        mspMinPrice = test.mspMinPrice,
                        parameters = test.parameters,
                        supplementaryTests = matchingSuppTests,
                        isSuppTest = test.isSuppTest,
                        fromDays = test.fromDays,
                        toDays = test.toDays,
                        testDateMandatory = test.testDateMandatory,
                        lmpDate = test.lmpDate,
                        isDcpPanel = test.isDcpPanel,
                        isDcpTest = test.isDcpTest,
                        isCovidAntibody = test.isCovidAntibody,
                        isFixedPrice = test.isFixedPrice,
                        isTbTest = test.isTbTest,
                        maternalTest = test.maternalTest,
                        maternalTestDetails = test.maternalTestDetails,
                    )

                    updatedList.add(updatedTest)
                }
            }

            testInfoItemList = updatedList
        }

        // The first matching case wins. A DCP test counts only in dcpTotal even if it is also a
        // package, and an item without a unitPrice adds nothing.
        testInfoItemList.forEach {
            it.unitPrice?.let { price ->
                when {
                    it.isDcpTest == true -> {
                        dcpTotal += price.toFloat()
                    }
                    it.isPackage == true || it.isFixedPrice == 1 -> {
                        packageTotal += price.toFloat()
                    }
                    else ->
                        totalTestAmount += price.toFloat()
                }
            }
        }

        val dob = patient.dob
        // Offline patients keep the date of birth as yyyy-MM-dd, others as a timestamp. The age
        // computed here is stored only when discountType is 1.
        val age: Int? = if (dob != null) {
            val format = if (patient.offline == true) {
                "yyyy-MM-dd"
            } else {
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            }
            DateHelper.calculateYearDifferenceWithFormat(dob, format)
        } else {
            null
        }

        val patientTypeFromResponse = discountResponse?.discountType
        // Example: a discountResponse with discountType 2 gives type 2 even if the patient record
        // says 0. A null discountResponse or discountType falls back to patient.patientType, and
        // null there becomes 0.
        val effectivePatientType = if (discountResponse != null && patientTypeFromResponse != null) {
            patientTypeFromResponse
        } else {
            patient.patientType
        }

        patientType = effectivePatientType ?: 0
        val authenticationType = PreferenceStore.getInstance().getString("dataAreaCode")

        // Same local-versus-server rule as setTestItems, and the negation of the one in
        // initialize: type 0, or type 1 when dataAreaCode is not "live".
        if (patientType == 0 || (authenticationType != "live" && patientType == 1)) {
            applyLocalDiscount(discountResponse, extraAmount)
        }
        else {
            if (discountResponse != null) {
                // Copies the order's discount into a request-side DiscountInfo. employeeId is kept
                // only for types that isNonStandardType accepts, lplEmployeeId only for type 3,
                // and age only for type 1.
                val discountInfo = DiscountInfo()
                discountInfo.discountType = discountResponse.discountType
                discountResponse.discountPercentage?.let {
                    discountInfo.discountPercentage = it.toString()
                }
                discountInfo.amount = discountResponse.amount.toString()
                discountInfo.invoiceAccount = discountResponse.invoiceAccount
                discountInfo.employeeId = if (isNonStandardType(discountInfo.discountType ?: 0)) discountResponse.employeeId else null
                discountInfo.discountCode = discountResponse.discountCode
                discountInfo.lplEmployeeId = if (discountInfo.discountType == 3) discountResponse.employeeId else null
                discountInfo.age = if (discountInfo.discountType == 1) age else null
                this.discountInfo = discountInfo
            }
            if (patientType != 3) {
                // The stored amount string is passed on. When it is not null, applyDiscount
                // reports it as the discount instead of the sum it computes per item.
                val distInv = discountResponse?.discountPercentage ?: 0f
                val amount = discountResponse?.amount?.toString()
                applyDiscount(distInv, amount)
            } else {
                // For LPL employees the order's discount amount is deducted from the total
                val amount = discountResponse?.amount ?: 0f
                // Charged supplementary tests (suppItemFree 0) are added to packageTotal once per
                // suppitemId, however many parents list them. A test X at 100 listed under two
                // parents adds 100.
                val suppTests = ArrayList<SupplementaryTestsItem>()
                testInfoItemList.forEach { testItem ->
                    testItem.supplementaryTests?.filter { it.suppItemFree == 0 }?.forEach { test ->
                        if (suppTests.none { it.suppitemId == test.suppitemId }) {
                            suppTests.add(test)
                            packageTotal += test.price?.toFloat() ?: 0.0f
                        }
                    }
                }

                // Example: tests 1500, packages 400, DCP 0 and a stored amount of 1000 give 900.
                payableAmount = totalTestAmount + packageTotal + dcpTotal - amount
                if (payableAmount.roundToInt().toFloat() != payableAmount) {
                    payableAmount = (payableAmount + 1).toInt().toFloat()
                }

                finalAmount = ceil(payableAmount)

                // The stored amount is reported as the discount, with code 4006. The extraAmount
                // used here is the Int parameter, not the field.
                this.callback(
                    testInfoItemList,
                    finalAmount,
                    amount,
                    extraAmount?.toFloat() ?: 0f,
                    4006,
                    dcpTotal
                )
            }
        }
        return this
    }

    /**
     * Prepares the helper from ready TestInfoItem objects. For server-priced types it calls
     * requestPatientTypeDiscount only when the device reports an active connection, then returns
     * without calling the callback; the result arrives later through onResponse. Otherwise,
     * including when offline, it reports the undiscounted total with discount 0 and code 4006. The
     * passed list itself becomes testInfoItemList, so later edits show in the caller's list.
     */
    fun initialize(
        mvpPresenter: PhleboPresenter,
        patient: PatientItem,
        testInfoList: ArrayList<TestInfoItem>,
        extraAmount: Float,
        function: (List<TestInfoItem>, Float, Float, Float, Int, Float) -> Unit
    ): PatientDiscountHelper {
        testInfoItemList = testInfoList
        this.mvpPresenter = mvpPresenter
        this.patient = patient
        this.extraAmount = extraAmount
        this.callback = function
        // Same three-way split as initFromOrder, checked in a different order: DCP first, then
        // plain tests, and packages and fixed-price items last.
        testInfoList.forEach {
            it.unitPrice?.let { price ->
                if (it.isDcpTest == true) {
                    dcpTotal += (it.unitPrice?.toFloat() ?: 0.0f)
                }
                else if  (it.isPackage != true && it.isFixedPrice != 1) {
                    totalTestAmount += price.toFloat()
                } else {
                    packageTotal += price.toFloat()
                }
            }
        }
        // Unlike initFromOrder, this does not consult discountResponse. The type comes only from
        // the patient, with null meaning 0.
        this.patientType = patient.patientType ?: 0
        val authenticationType = PreferenceStore.getInstance().getString("dataAreaCode")

        // Types 1 (on "live"), 2, 3, 5 and any other non-zero type reach
        // requestPatientTypeDiscount here.
        if (patientType != 0 && (authenticationType == "live" || patientType != 1)) {
            // When online, the discount for the patient type is requested from the server
            val connectivityManager = mvpPresenter.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                requestPatientTypeDiscount(patient, mvpPresenter)
                return this
            }
        }

        // Reached for local types and when there is no connection. Charged supplementary tests are
        // added once per suppitemId.
        val suppTests = ArrayList<SupplementaryTestsItem>()
        testInfoList.forEach { testItem ->
            testItem.supplementaryTests?.filter { it.suppItemFree == 0 }?.forEach { test ->
                if (suppTests.none { it.suppitemId == test.suppitemId }) {
                    suppTests.add(test)
                    packageTotal += test.price?.toFloat() ?: 0.0f
                }
            }
        }
        payableAmount = totalTestAmount + packageTotal + dcpTotal
        // A fractional total gets 1 added and is then truncated, so 250.4 becomes 251. Whole totals
        // pass unchanged.
        if (payableAmount.roundToInt().toFloat() != payableAmount) {
            payableAmount = (payableAmount + 1).toInt().toFloat()
        }
        // After the step above the value is whole, so ceil does not change it.
        finalAmount = ceil(payableAmount)
        // The discount is 0 and the extra amount is passed through as given.
        this.callback(testInfoItemList, finalAmount, 0f, extraAmount, 4006, dcpTotal)
        return this
    }

    /**
     * Prices without a server call. When discountResponse has a discountType, its percentage (null
     * counts as 0) is taken off totalTestAmount only, and the code is 4007. Without one, nothing
     * is taken off and the code is 4006. Packages, supplementary charges and DCP tests are never
     * reduced, and the per-item discount fields are not touched.
     */
    fun applyLocalDiscount(discountResponse: TaskDiscountInfo?, extraAmount: Int?) {
        var amount = totalTestAmount
        val successCode: Int
        var discountAmount = 0f
            if(discountResponse?.discountType != null) {
                successCode = 4007
                val percent = discountResponse.discountPercentage ?: 0f
                // Formatting with Locale.US keeps a dot as the decimal separator, so toFloat can
                // parse the string back. For example, 10 percent of 1234.5 gives 123.45 and leaves
                // 1111.05.
                discountAmount = String.format(Locale.US, "%.2f", percent / 100 * totalTestAmount).toFloat()
                amount = totalTestAmount - discountAmount
            }
            else {
                successCode = 4006
            }
        val suppTests = ArrayList<SupplementaryTestsItem>()
        testInfoItemList.forEach { testItem ->
            testItem.supplementaryTests?.filter { it.suppItemFree == 0 }?.forEach { test ->
                if (suppTests.none { it.suppitemId == test.suppitemId }) {
                    suppTests.add(test)
                    packageTotal += test.price?.toFloat() ?: 0.0f
                }
            }
        }


        // With that example and no other items, 1111.05 is rounded up to 1112.
        payableAmount =  amount + packageTotal + dcpTotal
        if (payableAmount.roundToInt().toFloat() != payableAmount) {
            payableAmount = (payableAmount + 1).toInt().toFloat()
        }
        finalAmount =  ceil(payableAmount)
        this.callback(testInfoItemList, finalAmount,  discountAmount, extraAmount?.toFloat() ?: 0f, successCode, dcpTotal)
    }

    fun setPatientType(patientType: Int) {
        this.patientType = patientType
    }
    fun setWellnessData(wellnessData: WellnessData?) {
        this.wellnessData = wellnessData
    }
    /**
     * Prices a replaced item list from scratch. The list must really be an ArrayList, or the cast
     * throws. Totals are zeroed, sequence numbers restart at 0, and each priced item's netAmount
     * is reset to its unitPrice. Only plain tests also lose their discount fields; packages and
     * DCP items keep theirs.
     */
    fun setTestItems(updatedList: List<TestInfoItem>){
        totalTestAmount = 0f
        packageTotal = 0f
        dcpTotal = 0f
        testInfoItemList = updatedList as ArrayList<TestInfoItem>
        testInfoItemList.forEachIndexed { index, test ->
            test.sequenceNo = index
            test.unitPrice?.let {
                test.netAmount =  it
                if (test.isDcpTest == true) {
                    dcpTotal += it.toFloat()
                } else if (test.isPackage == true || test.isFixedPrice == 1) {
                    packageTotal += it.toFloat()
                } else {
                    test.discountPercentage = 0f.toString()
                    test.orderDiscountPercentage = 0f.toString()
                    test.discountAmount = 0f.toString()
                    test.couponItemDiscount = 0f.toString()
                    totalTestAmount += it.toFloat()
                }
            }
        }

        // Local types are priced at once, and the view is told through view2 with calling value
        // -1. Other types send the patient-type request, whose answer arrives through onResponse.
        val authtype = PreferenceStore.getInstance().getString("dataAreaCode")
        if (patientType == 0 || (authtype != "live" && patientType == 1)) {
            applyLocalDiscount(discountResponse, extraAmount.toInt())
            mvpPresenter.view2?.onSuccess(Any(), -1)
        }
        else {
            requestPatientTypeDiscount(patient, mvpPresenter)
        }
    }
    fun clearDiscountInfo(discountResponse: DiscountInfo?) {
        this.discountInfo = null

    }
    /**
     * Afterwards applyLocalDiscount finds no discountType and reports code 4006, and a newly built
     * other-discount request carries null discount values.
     */
    fun clearResponseDiscount(discountResponse: TaskDiscountInfo?) {
        this.discountResponse = null
    }

    /**
     * Recomputes the totals for a new item list and refreshes the existing otherDiscountRequest
     * with the discountable tests and their total. It then asks the presenter to remove the
     * current other discount with calling value 4005, which onResponse maps to
     * requestOtherDiscount. otherDiscountRequest must be set and testItems must be a non-null
     * ArrayList, or the !! and the cast throw.
     */
    fun setOrder(orderId: String?, testItems: MutableList<TestInfoItem>?) {
        this.orderId = orderId

        packageTotal = 0f
        totalTestAmount = 0f
        dcpTotal = 0f
        testItems?.forEach {
            if (it.isDcpTest != true) {
                it.unitPrice?.let { price ->
                    if (it.isPackage == true || it.isFixedPrice == 1) {
                        packageTotal += price.toFloat()
                    } else {
                        totalTestAmount += price.toFloat()
                    }
                }
            }
            else {
                dcpTotal += it.unitPrice?.toFloat() ?: 0.0f
            }
        }

        testInfoItemList = testItems as ArrayList<TestInfoItem>

        val testItemList = ArrayList<TestInfo>()
        // Only discountable tests are kept: packages, DCP tests, fixed-price items and wellness
        // tests are left out.
        val filteredItems = testInfoItemList.filter {
            !(it.isPackage == true ||
                    it.isDcpTest == true ||
                    it.isFixedPrice == 1 ||
                    wellnessData?.testCityWellness?.any { wellness ->
                        wellness.wellnessItemId == it.testCode
                    } == true)
        }

        filteredItems.forEach {
            testItemList.add(
                TestInfo(
                    name = it.name,
                    unitPrice = it.unitPrice,
                    netAmount = it.netAmount,
                    priceType = it.priceType,
                    testCode = it.testCode
                )
            )
        }

        otherDiscountRequest?.attributes?.testList = testItemList
        // totalAmount is the unit-price sum of non-package, non-fixed, non-DCP tests computed just
        // above.
        otherDiscountRequest?.attributes?.totalAmount = totalTestAmount.toString()

        mvpPresenter.removeOtherDiscount(otherDiscountRequest!!, 4005)
    }

    /**
     * The presenter is asked with calling value 4004. onResponse answers that by clearing every
     * item's discount and pricing again at 0 percent.
     */
    fun resetDiscounts() {

        // Call removeOtherDiscount only if otherDiscountRequest is not null
        otherDiscountRequest?.let { nonNullRequest ->
            mvpPresenter.removeOtherDiscount(nonNullRequest, 4004)
        }
    }

    /**
     * Applies a percentage to each discountable test and reports the total. When amount is given,
     * it is the server's figure and is reported as the discount instead of the sum computed here.
     * With totalTestAmount 0 the per-item loop is skipped and only discountInfo's amount is
     * zeroed. Unlike the local paths, the total is not rounded before ceil.
     */
    fun applyDiscount(discountPercentage: Float, amount: String?) {

        // Without a patient type and a percentage, the local calculation applies
        if (patientType == 0 && discountPercentage == 0.0f) {
            applyLocalDiscount(discountResponse, extraAmount.toInt())
        }
        else {
            var totalDiscountAmount = 0.0f
            // Zero means there is nothing discountable. Supplementary charges are still added
            // below and the callback still runs.
            if (totalTestAmount == 0.0f) {
                discountInfo?.amount = "0"
            }
            else {
                // Both totals are rebuilt from the items: packageTotal from package and
                // fixed-price unit prices, and totalTestAmount from net amounts after discount.
                // dcpTotal keeps its earlier value, so DCP items only have their fields cleared.
                packageTotal = 0f
                totalTestAmount = 0f
                testInfoItemList.forEach { testItem ->
                    var updatedDiscountAmount = 0.0f

                    if(testItem.isDcpTest == true) {

                        testItem.amountAfterDiscount = testItem.unitPrice.toString()
                        testItem.netAmount = testItem.unitPrice.toString()
                        testItem.orderDiscountPercentage = 0.0f.toString()
                        testItem.discountPercentage = 0.0f.toString()
                        testItem.discountAmount = 0.0f.toString()
                    }
                    // Apply discount only if not a package and not fixed price
                    else if (testItem.isPackage == false && testItem.isFixedPrice != 1) {
                        // Calculate discount amount and update the item
                        val discountAmount =
                            testItem.unitPrice?.let { (discountPercentage / 100) * it.toFloat() }
                        // Example: a unitPrice of 500 at 20 percent gives 100.00.
                        updatedDiscountAmount =
                            String.format(Locale.US, "%.2f", discountAmount).toFloat() // round to 2 decimals
                        val amountAfterDiscount =
                            testItem.unitPrice?.toFloat()?.minus(updatedDiscountAmount) ?: 0.0f

                        // CSP and FSP tests are not discounted unless the percentage is exactly
                        // 100.
                        if (discountPercentage != 100F && (testItem.priceType == "CSP" || testItem.priceType == "FSP")) {
                            testItem.amountAfterDiscount = testItem.unitPrice.toString()
                            testItem.netAmount = testItem.unitPrice.toString()
                            testItem.orderDiscountPercentage = 0.0f.toString()
                            testItem.discountPercentage = 0.0f.toString()
                            testItem.discountAmount = 0.0f.toString()
                            updatedDiscountAmount = 0f

                        } else {

                            // Wellness tests get no discount; others are limited by the MSP min price
                            val wellnessItem =
                                wellnessData?.testCityWellness?.any { it.wellnessItemId == testItem.testCode }
                            if (wellnessItem != true) {
                                // MSP floor example: 500 at 20 percent would leave 400. With an
                                // mspMinPrice of 450, the discount is cut to 50 and the net
                                // becomes 450. A null mspMinPrice counts as 0. discountPercentage
                                // still records the full percentage.
                                if (amountAfterDiscount < testItem.mspMinPrice ?: 0.0f) {
                                    updatedDiscountAmount =
                                        testItem.unitPrice?.toFloat()?.minus(
                                            testItem.mspMinPrice
                                                ?: 0.0f
                                        ) ?: 0.0f      // Apply discount based on MSP price
                                    testItem.netAmount = testItem.mspMinPrice.toString()
                                    testItem.amountAfterDiscount = testItem.mspMinPrice.toString()
                                    testItem.discountPercentage = discountPercentage.toString()
                                    testItem.discountAmount  = if (updatedDiscountAmount > 0.0f) updatedDiscountAmount.toString() else "0"
                                } else {
                                    // Without the floor, the net is unitPrice minus the rounded
                                    // discount, stored as a string.
                                    testItem.netAmount =
                                        testItem.unitPrice?.toFloat()?.minus(updatedDiscountAmount)
                                            .toString() + ""
                                    testItem.amountAfterDiscount = testItem.netAmount + ""
                                    testItem.discountAmount = updatedDiscountAmount.toString()
                                    testItem.discountPercentage = discountPercentage.toString()
                                }
                                // orderDiscountPercentage is set only on items that received the
                                // percentage, including those held at the floor.
                                testItem.orderDiscountPercentage = discountPercentage.toString()
                            }

                            else {
                                testItem.amountAfterDiscount = testItem.unitPrice.toString()
                                testItem.netAmount = testItem.unitPrice.toString()
                                testItem.orderDiscountPercentage = 0.0f.toString()
                                testItem.discountPercentage = 0.0f.toString()
                                testItem.discountAmount = 0.0f.toString()
                                updatedDiscountAmount = 0f
                            }
                        }

                        // Add to total amount after discount
                        testItem.netAmount?.let {
                            // totalTestAmount collects net amounts, so after the loop it is the
                            // discounted test subtotal.
                            totalTestAmount += it.toFloat()
                        }

                        // Accumulate total discount
                        totalDiscountAmount += updatedDiscountAmount

                    } else {
                        // If it's a package or fixed price, just copy the unit price without discount
                        packageTotal += testItem.unitPrice?.toFloat() ?: 0.0f
                        // Items with isPackage null land here too, because the discount branch
                        // needs isPackage to be exactly false.
                        testItem.netAmount = testItem.unitPrice.toString()
                        testItem.amountAfterDiscount = testItem.unitPrice.toString()
                        testItem.discountPercentage = 0.0f.toString()
                        testItem.discountAmount = 0.0f.toString()
                        testItem.couponItemDiscount = 0.0f.toString()

                    }
                }

                // Handle discountInfo adjustments

                if (discountInfo != null) {
                    // Set a valid discount amount

                    discountInfo!!.amount = when {
                        // A server amount wins over the computed sum. A computed sum of 0 or less
                        // is stored as "0".
                        amount != null -> amount
                        totalDiscountAmount > 0.0f -> totalDiscountAmount.toString()
                        else -> "0"
                    }

                }
            }

            // Charged supplementary tests are added on top of the rebuilt packageTotal, once per
            // suppitemId.
            val suppTests = ArrayList<SupplementaryTestsItem>()
            testInfoItemList.forEach { testItem ->
                testItem.supplementaryTests?.filter { it.suppItemFree == 0 }?.forEach { test ->
                    if (suppTests.none { it.suppitemId == test.suppitemId }) {
                        suppTests.add(test)
                        packageTotal += test.price?.toFloat() ?: 0.0f
                    }
                }
            }

            // Final amount calculation
            val actualAmount = totalTestAmount + packageTotal + dcpTotal
            payableAmount = actualAmount

            // Example: net tests 1111.05, packages 400 and DCP 0 give 1511.05 and a final amount
            // of 1512.
            finalAmount = ceil(actualAmount)

            // The code is 4007 for types that isNonStandardType accepts (0, or anything outside 1,
            // 2, 3 and 5), and 4006 otherwise.
            callback(
                testInfoItemList,
                finalAmount,
                amount?.toFloat() ?: totalDiscountAmount,
                extraAmount,
                if (isNonStandardType(patientType)) 4007 else 4006,
                dcpTotal
            )
        }
    }

    /**
     * Handles server answers by the calling value each request was sent with: 4001 patient-type
     * discount, 4002 LPL coverage, 4003 other discount, 4004 after removing the other discount,
     * 4005 to request a new other discount. responseObject must be the type its branch casts to,
     * or the cast throws.
     */
    fun onResponse(
        responseObject: Any,
        callingValue: Int,
    ) {
        when (callingValue) {
            4001 -> {
                val response = responseObject as PatientTypeDiscountResponse
                var discPercent = 0.0f

                // An empty or null list leaves all state as it was, and no callback is made.
                if (
                    !response.discountInfoList.isNullOrEmpty()
                ) {
                    // Only the first entry is read. Percentage strings are parsed per type, with
                    // null or empty meaning 0. Types outside 0, 1, 2 and 5 keep 0 percent.
                    val disc = response.discountInfoList!![0] as ResponseDiscountInfo
                    val discountInfo = DiscountInfo()
                    this.discountInfo = discountInfo

                    discountInfo.discountType = patientType

                    when (patientType) {
                        0 -> {
                            this.discountInfo = null
                        }

                        1 -> {
                            discPercent = disc.seniorcitizenPercent?.let {
                                if (it.isNotEmpty()) it.toFloat() else 0.0f
                            } ?: 0.0f

                            discountInfo?.let {
                                val dob = patient.dob
                                // Here the age comes from calculateYearDifference, with an empty
                                // string when dob is null, rather than from the format-aware call
                                // used elsewhere.
                                it.age = DateHelper.calculateYearDifference(dob ?: "")
                                it.discountCode = disc.seniorcitizenDisc
                                it.discountPercentage = disc.seniorcitizenPercent
                            }
                        }

                        5 -> {
                            discPercent = disc.doctorPercentage?.let {
                                if (it.isNotEmpty()) it.toFloat() else 0.0f
                            } ?: 0.0f

                            discountInfo?.let {
                                it.discountCode = disc.doctorDiscount
                                it.discountPercentage = disc.doctorPercentage
                            }
                        }

                        2 -> {
                            discPercent = disc.corporatePercent?.let {
                                if (it.isNotEmpty()) it.toFloat() else 0.0f
                            } ?: 0.0f

                            discountInfo?.let {
                                it.discountCode = disc.lineDisc
                                it.discountPercentage = if (disc.corporatePercent?.isNotEmpty() == true) disc.corporatePercent else "0"
                                it.invoiceAccount = disc.inVoiceAccount
                            }
                        }
                    }

                    // A zero percentage drops discountInfo for every type except 2, whose info,
                    // including the invoice account, is kept.
                    if (discPercent == 0.0f && patientType != 2) {
                        this.discountInfo = null
                    }

                    // No server amount is passed, so the reported discount is the sum computed per
                    // item.
                    applyDiscount(discPercent,null)

                }
            }
            4002 -> {
                // Only the first data entry is read, and missing values count as 0.
                val dataArr = (responseObject as LplDiscountResponse).data
                val data = dataArr?.get(0)

                val availableAmount = data?.amountAvailable?.toFloat() ?: 0.0f
                // level1 is parsed but not used in the calculation
                data?.level1?.toFloat()
                val level2Percentage = data?.level2?.toFloat() ?: 0.0f

                var wellnessAmount = 0.0f

                // Wellness tests are charged their full unit price and kept out of the covered
                // amount.
                testInfoItemList.forEach { testItem ->
                    val wellnessItem = wellnessData?.testCityWellness?.any { it.wellnessItemId == testItem.testCode }
                    if (wellnessItem == true) {
                        wellnessAmount += testItem.unitPrice?.toFloat() ?: 0.0f
                    }
                }

                // Example: tests 3000, no wellness tests, available 2000 and level2 25. The excess
                // of 1000 leaves 250 payable, and 2750 is covered. With tests of 1500, the whole
                // 1500 is covered and nothing remains.
                val applicableAmount = totalTestAmount - wellnessAmount

                val aboveAvailableAmountDiscount: Float
                val amount: Float

                // Up to the available amount the tests are fully covered; above it,
                // the level2 percentage of the excess remains payable
                if (applicableAmount <= availableAmount) {
                    amount = applicableAmount
                    aboveAvailableAmountDiscount = 0.0f
                } else {
                    val amountAboveAvailableAmount = applicableAmount - availableAmount
                    aboveAvailableAmountDiscount = (level2Percentage / 100) * amountAboveAvailableAmount
                    amount = applicableAmount - aboveAvailableAmountDiscount
                }

                // With nothing to cover, no discount info is kept. Otherwise type 3 info is built
                // with the covered amount, preferring the patient's own employee id.
                if (applicableAmount == 0f) {
                    discountInfo = null
                } else {
                    val lplDiscountInfo = DiscountInfo()
                    discountInfo = lplDiscountInfo
                    lplDiscountInfo.discountType = 3
                    lplDiscountInfo.lplEmployeeId = patient.patientTypeInfo?.lplEmpId ?: discountResponse?.employeeId
                    lplDiscountInfo.amount = amount.toString()
                }
                val suppTests = ArrayList<SupplementaryTestsItem>()
                testInfoItemList.forEach { testItem ->
                    testItem.supplementaryTests?.filter { it.suppItemFree == 0 }?.forEach { test ->
                        if (suppTests.none { it.suppitemId == test.suppitemId }) {
                            suppTests.add(test)
                            packageTotal += test.price?.toFloat() ?: 0.0f
                        }

                    }
                    // Reset individual test item discount values to 0
                    testItem.discountPercentage = 0f.toString()
                    testItem.discountAmount = 0f.toString()
                    testItem.couponItemDiscount = 0f.toString()
                    testItem.orderDiscountPercentage = 0f.toString()
                }
                // aboveAvailableAmountDiscount is the part of the discountable tests the patient
                // pays. Packages, DCP and wellness tests are added in full, so the example above
                // with nothing else gives 250.
                payableAmount = aboveAvailableAmountDiscount + packageTotal + dcpTotal + wellnessAmount
                if (payableAmount.roundToInt().toFloat() != payableAmount) {
                    payableAmount = (payableAmount + 1).toInt().toFloat()
                }
                finalAmount = ceil(payableAmount)
                // The covered amount is reported as the discount, with code 4006.
                this.callback(
                    testInfoItemList,
                    finalAmount,
                    amount,
                    extraAmount,
                    4006,
                    dcpTotal
                )
            }
            4003 ->{
                val response = responseObject as OtherDiscountResponse
                // Answers with any other status make no change and no callback.
                if (response.status == 200) {
                    val discountPercentage = response.data?.discountPercentage ?: 0f
                    // With no discountable tests, discountInfo is dropped first, so
                    // applyDiscount's zero branch has nothing to set.
                    if(totalTestAmount == 0f){
                        discountInfo = null
                    }
                    // When the server's discountAmount is present, it is reported as the discount
                    // instead of the per-item sum.
                    applyDiscount(discountPercentage,response.data?.discountAmount)
                }
            }
            4004 ->{
                // Clears every item's discount, restores netAmount to unitPrice, and rebuilds the
                // test and package totals. dcpTotal is left as it was.
                var testAmount = 0f
                var packageAndDcptAmount = 0f
                testInfoItemList.forEach {
                    it.couponItemDiscount = 0f.toString()
                    it.discountAmount = 0f.toString()
                    it.discountPercentage = 0f.toString()
                    it.orderDiscountPercentage = 0f.toString()
                    it.unitPrice?.let {price ->
                        if(it.isDcpTest == true){
                            // DCP prices are already held in dcpTotal
                        }
                        else if(it.isPackage == true || it.isFixedPrice == 1){
                            packageAndDcptAmount += price.toFloat()
                        }
                        else{
                            testAmount += price.toFloat()

                        }
                    }
                    it.netAmount =  it.unitPrice
                }
                totalTestAmount  = testAmount
                packageTotal  = packageAndDcptAmount
                // At 0 percent, type 0 goes to applyLocalDiscount, while other types rerun the
                // per-item pass with a zero percentage.
                applyDiscount(0f,null)
            }
            // The removal requested by setOrder comes back here and sends a fresh other-discount
            // request.
            4005 -> requestOtherDiscount()
        }
    }

    /**
     * Builds the patient-type request from the current patientType and patient details, then sends
     * it. Type 3 goes through the presenter's applyPatientTypeDiscount with calling value 4002;
     * types 1, 2 and 5 go through the patient API with 4001. For 0 and any other type that
     * isNonStandardType accepts, nothing is sent. The mvpPresenter argument is used, not the
     * field.
     */
    fun requestPatientTypeDiscount(patient: PatientItem, mvpPresenter: PhleboPresenter) {
        val attributes = PatientTypeAttributes()

        val dob = patient.dob
        val age: Int? = if (dob != null) {
            val format = if (patient.offline == true) {
                "yyyy-MM-dd"
            } else {
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            }
            DateHelper.calculateYearDifferenceWithFormat(dob, format)
        } else {
            null
        }

        attributes.patientType = patientType

        when (patientType) {
            0 -> {
                val patientType = discountResponse?.discountType
                // Type 0 stops here when the order's discount type is also 0. Otherwise it only
                // records the request, because isNonStandardType(0) is true.
                if(patientType != null && patientType == 0) return
            }
            1 -> {
                discountInfo?.age = age
                attributes.age = age
            }

            2 -> {
                attributes.auth_type = patient.patientTypeInfo?.corporateAuthType
                // The email is sent only for email_domain authentication and only when it is
                // non-empty. The invoice account prefers the patient's own value over the order's.
                if(attributes.auth_type == "email_domain"){
                    attributes.email = if((patient.patientTypeInfo?.email?.length ?: 0) > 0 )patient.patientTypeInfo?.email else null
                }
                attributes.invoice_account = patient.patientTypeInfo?.inVoiceAccount ?:discountResponse?.invoiceAccount
                discountInfo?.invoiceAccount = patient.patientTypeInfo?.inVoiceAccount ?:discountResponse?.invoiceAccount
            }

            3 -> {
                // Sends the employee id from the patient, or the order's employeeId when the
                // patient has none.
                attributes.emp_id = patient.patientTypeInfo?.lplEmpId ?:discountResponse?.employeeId
                attributes.name = patient.name ?: patient.fullName
                attributes.relationType = patient.patientTypeInfo?.lplRelation
            }

            5 -> {
                attributes.emp_id = patient.patientTypeInfo?.lplEmpId ?:discountResponse?.employeeId
            }
        }

        // Also marks any existing discountInfo with this type.
        discountInfo?.discountType = patientType

        val attributesRequest = PatientTypeDiscountRequest(
            attributes = attributes
        )

        // Save the last request
        lastPatientTypeRequest = attributesRequest

        if(patientType == 3){
            mvpPresenter.applyPatientTypeDiscount(
                attributesRequest,
                4002
            )
        }
        else if (!isNonStandardType(patientType)) {
            // The patient API client is built once and kept in NetworkService.patientApiService
            // for reuse. It has 60 s connect and 30 s read and write timeouts, a signed-token
            // interceptor and an Rx call adapter.
            if (NetworkService.patientApiService == null) {
                val builder = Retrofit.Builder().baseUrl("https://patient-api.example/v1/")
                val clientBuilder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(60L, unit)
                clientBuilder.readTimeout(30L, unit)
                clientBuilder.writeTimeout(30L, unit)
                clientBuilder.addInterceptor(NetworkService.SignedTokenInterceptor())
                NetworkService.patientApiService = builder.client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            }
            val apiService = NetworkService.patientApiService!!
            // The callback object is created with calling value 4001, the value onResponse matches
            // for this response.
            mvpPresenter.subscribe(
                apiService.patientTypeDiscount(attributesRequest),
                PatientTypeDiscountCallback(mvpPresenter, 4001)
            )
        }
    }
    /**
     * Sends the other-discount request. When otherDiscountRequest is null, a new request is built
     * from the discountable tests and the order's discount, and patientType is reset to the
     * order's discountType (or 0), which changes the code applyDiscount reports later. Otherwise
     * only totalAmount is refreshed. The handler is created with calling value 4003.
     */
    fun requestOtherDiscount(){
        var otherDiscountRequest = this.otherDiscountRequest
        if (otherDiscountRequest == null){
            otherDiscountRequest = OtherDiscountRequest()
            // Create list of TestInfo
            val testItemList = ArrayList<TestInfo>()
            // Same discountable-test filter as setOrder.
            val filteredItems = testInfoItemList.filter {
                !(it.isPackage == true ||
                        it.isDcpTest == true ||
                        it.isFixedPrice == 1 ||
                        wellnessData?.testCityWellness?.any { wellness ->
                            wellness.wellnessItemId == it.testCode
                        } == true)
            }
            filteredItems.forEach {
                testItemList.add(
                    TestInfo(
                        name = it.name,
                        unitPrice = it.unitPrice,
                        netAmount = it.netAmount,
                        priceType = it.priceType,
                        testCode = it.testCode
                    )
                )
            }

            patientType = discountResponse?.discountType ?: 0
            val attributes = Attributes(
                discountInfo = OtherDiscountInfo(discountId = discountResponse?.discountId,
                    discountType = discountResponse?.discountType,
                    discountPercent = discountResponse?.discountPercentage?.toString(),
                    employeeId = discountResponse?.employeeId
                ),
                orderId = orderId,
                totalAmount = totalTestAmount.toString(),
                testList = testItemList
            )

            otherDiscountRequest.attributes = attributes

        }
        else{
              otherDiscountRequest.attributes?.totalAmount = totalTestAmount.toString()
        }

        // The order API client is built once and shared through NetworkService.orderApiService. No
        // interceptor or call adapter is added to it here.
        if (NetworkService.orderApiService == null) {
            val builder = Retrofit.Builder().baseUrl("https://order-api.example/v1/")
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(60L, unit)
            clientBuilder.readTimeout(30L, unit)
            clientBuilder.writeTimeout(30L, unit)
            NetworkService.orderApiService = builder.client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        val apiService = NetworkService.orderApiService!!
        mvpPresenter.subscribe(
            apiService.applyOtherTypeDiscount(otherDiscountRequest),
            OtherDiscountHandler(mvpPresenter, 4003)
        )
    }


    /**
     * True for every type except 1, 2, 3 and 5, so 0 and 4 give true and 2 gives false. It decides
     * the 4007 code in applyDiscount, whether employeeId is copied in initFromOrder, and whether
     * requestPatientTypeDiscount sends nothing.
     */
    fun isNonStandardType(patientType: Int): Boolean {
        return patientType != 3 && patientType != 5 && patientType != 2 && patientType != 1
    }

}
