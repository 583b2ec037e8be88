package com.peldevex.phlebo.ui.activities

import android.view.View
import app.ui.listeners.BaseActivity
import app.coupon.CouponPresenter
import app.coupon.PatientDiscountHelper
import app.adapters.UploadDocumentsAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.models.SlotItemModel
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskAttributes
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.patient.PatientItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class TaskSummaryDetailsActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Shared by all instances. buildAttributesForParentOrder sends it as the slot rather than
         * building one.
         */
        var slotInfo: SlotInfo? = null
    }

    var selectedSlot: SlotItemModel? = null
    var doctorItems = arrayListOf<DoctorItem>()

    lateinit var discountHelper: PatientDiscountHelper
    var adapter: UploadDocumentsAdapter? = null

    var actualAmount: Float = 0.0f
    var amountAfterDiscount: Float = 0.0f
    var lmpDate: String? = null
    var discountType = 0
    var patient: PatientItem? = null
    var orderId2: String? = null
    var homeCollectionCharges = 0
    var covidSymptom: CovidSymptom? = null
    var childOrder = false
    var maternalTestDetails: MaternalTestDetails? = null
    var orderInfo: OrderInfoItem? = null

    var defaultLimit = 20
    var slotTimes = arrayOf(String())

    var testInfoList = ArrayList<TestInfoItem>()
    lateinit var citySearchLayout: TextInputLayout


    /**
     * Builds the update payload from copies of testInfoList with a slot for today. A child order
     * gets the parent order id instead of a slot. discountHelper must be initialised before this
     * runs.
     */
    fun buildAttributesWithNewSlot(): UpdateTaskAttributes {
        // Copy each item so the original list is not modified
        val testInfoCopy = testInfoList.map { it.copy() }.toMutableList()

        // Attach documents
        if (adapter?.uploadedDocuments?.isNotEmpty() == true) {
            for (test in testInfoCopy) {
                // Uploaded documents are looked up by testCode here. A test with a null testCode
                // throws on the !! once any document exists.
                adapter?.uploadedDocuments?.get(test.testCode!!)?.let { test.documents = it }
            }
        }

        // Covid symptom logic
        val hasCovidAntibody = testInfoCopy.any { it.isCovidAntibody == true }
        // Decided before the cleanup loop, because that loop sets isCovidAntibody to null on every
        // non-supplementary test.
        val finalCovidSymptom = if (hasCovidAntibody) covidSymptom else null

        // Supplementary tests logic
        val suppTestCodes = arrayListOf<String>()
        val generatedSuppTests = mutableListOf<TestInfoItem>()

        for (test in testInfoCopy) {
            // Only supplementary tests with suppItemFree == 0 become line items. Tests without
            // supplementary tests are skipped.
            val freeTests = test.supplementaryTests?.filter { it.suppItemFree == 0 } ?: continue
            for (supTest in freeTests) {
                // A supplementary code shared by several tests is added once. Each later parent's
                // testCode is appended to that entry's supplementaryParentTest instead.
                if (suppTestCodes.any { it == supTest.suppitemId }) {
                    generatedSuppTests.find { it.testCode == supTest.suppitemId }?.apply {
                        // The cast holds because every generated entry is created with
                        // arrayListOf.
                        val parentTests = supplementaryParentTest as ArrayList<String>
                        parentTests.add(test.testCode ?: "")
                        supplementaryParentTest = parentTests
                    }
                } else {
                    supTest.suppitemId?.let {
                        // The id continues after the original tests. With 3 tests, the first
                        // generated item gets id 4 and the second gets id 5.
                        generatedSuppTests.add(
                            TestInfoItem(
                                testName = supTest.suppName,
                                testCode = supTest.suppitemId,
                                isSuppTest = 1,
                                price = supTest.price,
                                cityLevelPrice = supTest.price,
                                priceType = supTest.priceType,
                                id = testInfoCopy.size + generatedSuppTests.size + 1,
                                supplementaryParentTest = arrayListOf(test.testCode ?: "")
                            )
                        )
                        suppTestCodes.add(it)
                    }
                }
            }
        }

        // Appended only after the loop, so the loop never visits generated items and the id
        // numbering still starts from the original size.
        testInfoCopy.addAll(generatedSuppTests)

        // Clean fields
        testInfoCopy.filter { it.isSuppTest != 1 }.forEach {
            it.maternalTestDetails = if (it.maternalTest == true) maternalTestDetails else null
            it.`package` = null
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
            // lmpDate is copied while testDateMandatory is still readable. Swapping this with the
            // next line would drop it.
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
            // A free home-collection coupon drops the charge. With amountAfterDiscount 500.0 and a
            // charge of 100, the total is "600.0", or "500.0" with the coupon.
            val totalPayableAmount = this@TaskSummaryDetailsActivity.amountAfterDiscount +
                    if (coupon?.isFreeHcc == true) 0f else this@TaskSummaryDetailsActivity.homeCollectionCharges.toFloat()

            this.totalPayAmount = totalPayableAmount.toString()
            this.testInfo = testInfoCopy

            // Child orders carry parentOrderId and no slotInfo.
            if (!childOrder) {
                this.slotInfo = SlotInfo().apply {
                    // slotTimes must hold at least a from time and a to time by now. The initial
                    // one-element array would throw at index 1.
                    fromTime = slotTimes[0]
                    toTime = slotTimes[1]
                    // The slot date is the current device date in the default time zone, formatted
                    // yyyy-MM-dd.
                    slotDate = Calendar.getInstance().let { calendar ->
                        calendar.timeInMillis = System.currentTimeMillis()
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        format.timeZone = TimeZone.getDefault()
                        format.format(calendar.time)
                    }
                    // The slot charge falls back to "0" when no slot is selected.
                    slotCharge = selectedSlot?.slotPrice ?: "0"
                }
            } else {
                this.parentOrderId = orderInfo?.id
            }

            this.doctorInfo = buildDoctorInfo()
            // An empty remark is sent as null.
            this.remarks = findViewById<TextInputEditText>(R.id.edtOrderRemarks).text.toString()
                .takeIf { it.isNotEmpty() }
                ?.let { findViewById<TextInputEditText>(R.id.edtOrderRemarks).text.toString() }
            // Holds each chargeable supplementary code once, in first-seen order.
            this.supplementaryTests = suppTestCodes
            this.covidSymptom = finalCovidSymptom
        }
    }


    /**
     * Same payload as buildAttributesWithNewSlot, but it uses the shared slotInfo, matches
     * documents by id, and attaches no maternal test details.
     */
    fun buildAttributesForParentOrder(): UpdateTaskAttributes {
        val updateOrderAttributes = UpdateTaskAttributes()

        // Copy each item so the original list is not modified
        val copiedTestList = testInfoList.map { it.copy() }.toMutableList()

        // Evaluated before the cleanup below sets isCovidAntibody to null.
        val covidSymptom: CovidSymptom? = if (copiedTestList.any { it.isCovidAntibody == true }) {
            this.covidSymptom
        } else {
            null
        }

        if (adapter?.uploadedDocuments?.isNotEmpty() == true) {
            for (item in copiedTestList) {
                // Documents here are keyed by the test's id, which the cleanup later clears.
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
                        supp.suppitemId?.let { _ ->
                            suppTestList.add(
                                TestInfoItem(
                                    testName = supp.suppName,
                                    testCode = supp.suppitemId,
                                    isSuppTest = 1,
                                    price = supp.price,
                                    cityLevelPrice = supp.price,
                                    priceType = supp.priceType,
                                    id = copiedTestList.size + suppTestList.size + 1,
                                    supplementaryParentTest = arrayListOf(it.testCode ?: "")
                                )
                            )
                        }
                        // Recorded even when a generated item was just added, so later repeats of
                        // the code take the else branch.
                        supp.suppitemId?.let { it1 -> suppTestCodes.add(it1) }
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

        if (suppTestList.isNotEmpty()) {
            copiedTestList.addAll(suppTestList)
        }

        copiedTestList.filter { it.isSuppTest != 1 }.forEach {
            it.`package` = null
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
        // A child order references its parent; otherwise the shared slotInfo, possibly null, is
        // sent.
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
}
