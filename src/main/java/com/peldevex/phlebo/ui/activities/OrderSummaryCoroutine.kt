/*
 * Fills the order summary screen of RSRActivity from the order, patient and test data already held
 * in its fields, then starts follow-up requests. It first works out the visiting charge, then
 * writes patient name, birth date, masked phone, address, slot time and a static map image. Next
 * it builds the adapter's TestInfoItem list, where supplementary tests are nested under their
 * parent tests instead of shown as rows. After wiring the adapter callbacks it asks the presenter
 * for supplementary tests and gender and patient-type config, and computes slot times from the
 * clock. Only when a network is connected does it call onReady and request available slots.
 */
package com.peldevex.phlebo.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderTestsAdapter
import app.network.callback.PhleboPresenter
import app.prefs.DateHelper
import app.prefs.InputUtilsKt.joinNonBlank
import app.prefs.InputUtilsKt.maskMobileNumber
import app.ui.listeners.NoOpPopupFunction
import app.ui.listeners.RsrTotalsUpdater
import app.ui.listeners.TestRequiredAlertHandler
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.slot.available.Address
import com.peldevex.phlebo.network.request.slot.available.SlotAttributes
import com.peldevex.phlebo.network.request.slot.available.SlotAvailableRequest
import com.peldevex.phlebo.network.response.orderSummary.OrderTestInfoItem
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem
import com.bumptech.glide.Glide
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun orderSummaryCoroutine(activity: RSRActivity) {
    // The supplementary test list must be mapped before the charge factor is derived from it.
    activity.getAndMapSuppTests()
    activity.updateHcChargeFactor(activity.suppTestList)
    // A special charge of zero or more wins over the slot charge. Otherwise the slot charge string
    // is parsed and scaled, so a slotCharge of "100" with factor 1.5 gives 150. A missing or
    // unparsable slot charge gives 0.
    activity.visitingCharge =
        if (activity.specialHcCharge >= 0) activity.specialHcCharge * activity.hcChargeFactor else activity.slotInfo?.slotCharge
            ?.toFloatOrNull()?.let { it * activity.hcChargeFactor } ?: 0f

    // The detail views are hidden while the summary is being filled.
    RSRActivity.setDetailsVisibility(activity, View.GONE)

    val ptData: PatientInfoItem? = activity.patientInfo
    activity.findViewById<TextView>(R.id.tvTaskSummaryPatientName).setText(joinNonBlank(ptData?.firstName, ptData?.lastName, ptData?.middleName))

    // An ISO-style timestamp is shown as dd/MM/yyyy. A null or empty dob shows "--".
    if (!TextUtils.isEmpty(ptData?.dob)) {
        activity.findViewById<TextView>(R.id.tvTaskSummaryAge).setText(ptData?.dob?.let { DateHelper.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy", it) })
    } else {
        activity.findViewById<TextView>(R.id.tvTaskSummaryAge).setText("--")
    }

    activity.findViewById<TextView>(R.id.tvTaskSummaryMobileNo).setText(ptData?.phoneNumber?.let { maskMobileNumber(it) })
    activity.findViewById<TextView>(R.id.tvTaskSummaryAddress).setText(ptData?.address?.address)

    if (activity.orderInfo?.slotInfo != null) {
        // Slot date and start time are joined with a space to match the "yyyy-MM-dd HH:mm" input
        // pattern.
        val time: String = DateHelper.convertDateFormat(
            "yyyy-MM-dd HH:mm",
            "dd MMM, yyyy hh:mm aa",
            StringBuilder(activity.orderInfo?.slotInfo?.slotDate + " ").append(activity.orderInfo?.slotInfo?.fromTime)
                .toString()
        )

        // Only the last two characters, the am/pm marker, are upper-cased, so "09:30 am" becomes
        // "09:30 AM".
        activity.findViewById<TextView>(R.id.tvTaskSummarySlot).setText(time.substring(0, time.length - 2) + time.substring(time.length - 2, time.length).toUpperCase())
    } else {
        activity.findViewById<TextView>(R.id.tvTaskSummarySlot).setText("--")
    }
    // The map is centred on the patient's coordinates and puts one marker at the same point. The
    // marker label is the URL-encoded address, and %7C is an encoded "|" separator.
    val staticMapUrl: String? = StringBuilder("http://maps.google.com/maps/api/staticmap?center=")
        .append(ptData?.address?.latitude).append(",").append(ptData?.address?.longitude)
        .append("&zoom=16&size=248x124&maptype=roadmap&sensor=false")
        .append("&markers=color:blue%7Clabel:")
        .append(ptData?.address?.address?.let { URLEncoder.encode(it, "UTF-8") })
        .append("%7C")
        .append(ptData?.address?.latitude).append(",")
        .append(ptData?.address?.longitude).append("&key=YOUR_MAPS_API_KEY")
        .toString()

    Glide.with(activity.findViewById<ImageView>(R.id.pickUpLocationInMapIv).context).load(staticMapUrl).into(activity.findViewById<ImageView>(R.id.pickUpLocationInMapIv))

    val testItems: List<OrderTestInfoItem> = activity.orderTestInfoList
    // A new adapter is created on every run. Wellness data is copied only when the activity holds
    // some.
    activity.adapter = OrderTestsAdapter()
    if (activity.wellnessData != null) {
        activity.adapter?.wellnessData = activity.wellnessData
    }
    val newList: MutableList<TestInfoItem> = ArrayList()
    val parentSupplementaryTestsList: MutableList<SupplementaryTestsItem> = ArrayList()
    val rsrSuppTestsList: MutableList<OrderTestInfoItem> = ArrayList()
    // Entries flagged isSuppTest == 1 are collected so they can be attached to their parents.
    for (testItem in testItems) {
        if (testItem.isSuppTest == 1) {
            rsrSuppTestsList.add(testItem)
        }
    }
    // Adds one SupplementaryTestsItem for each distinct pair of supplementary test code and parent
    // code, with count 0. A test S listing parents [A, B] yields two entries. A second S row
    // listing A again adds nothing.
    for (rsrSuppTest in rsrSuppTestsList) {
        for (l in rsrSuppTest.supplementaryParentTest ?: emptyList()) {
            var found = false
            for (s in parentSupplementaryTestsList) {
                if (s.suppitemId == rsrSuppTest.testCode && s.itemRelation == l) {
                    found = true
                    break
                }
            }
            if (!found)
                parentSupplementaryTestsList.add(
                    SupplementaryTestsItem(
                        rsrSuppTest.testCode /* suppItemId */,
                        l /* item relation*/,
                        0 /* supplementary test count*/,
                        rsrSuppTest.name,
                        rsrSuppTest.unitPrice.toString(),
                        priceType = rsrSuppTest.priceType
                    )
                )
        }
    }
    // Only entries that are not supplementary become rows. sequenceNo is the index in the full
    // list, so for items [A, S, B] the rows get 0 and 2.
    for (i in testItems.indices) {
        if (testItems[i]?.isSuppTest == null || testItems[i]?.isSuppTest != 1) {
            if (testItems[i]?.maternalTest == true) {
                // Elvis binds tighter than >= and in, so missing values become 0 and fail the
                // checks. Details are kept only if dob, lmp and ultrasound date are present, weeks
                // and days are at least 1, and weight is 35 to 150. Each maternal test overwrites
                // the activity field, so the last one checked decides it.
                if (testItems[i]?.maternalTestDetails != null && !testItems[i]?.maternalTestDetails?.dob.isNullOrEmpty() && !testItems[i]?.maternalTestDetails?.lmp.isNullOrEmpty() &&
                    testItems[i]?.maternalTestDetails?.gestationalAgeWeeks ?: 0 >= 1 && testItems[i]?.maternalTestDetails?.gestationalAgeDays ?: 0 >= 1 &&
                    testItems[i]?.maternalTestDetails?.weight ?: 0 in 35..150 && !testItems[i]?.maternalTestDetails?.ultraSoundDate.isNullOrEmpty()
                ) {
                    activity.maternalTestDetails = testItems[i]?.maternalTestDetails
                } else {
                    activity.maternalTestDetails = null
                }
            }

            // Supplementary tests are attached where their itemRelation equals this row's
            // testCode.
            val testInfoItem = TestInfoItem(
                parameters = testItems[i].parameters?.filterNotNull(),
                fromDays = testItems[i].fromDays,
                toDays = testItems[i].toDays,
                testDateMandatory = testItems[i].testDateMandatory,
                lmpDate = testItems[i].lmpDate,
                isCovidAntibody = testItems[i].isCovidAntibody,
                isTbTest = testItems[i].isTbTest,
                maternalTest = testItems[i].maternalTest,
                maternalTestDetails = testItems[i].maternalTestDetails,
                isFixedPrice = testItems[i]?.isFixedPrice,
                documents = testItems[i]?.documents,
                requiredDocuments = testItems[i]?.requiredDocuments,
                id = testItems[i]?.id,
                sequenceNo = i,
                testCode = testItems[i]?.testCode,
                processingLab = testItems[i]?.processingLab,
                unitPrice = testItems[i]?.unitPrice.toString(),
                supplementaryTests = parentSupplementaryTestsList.filter { s -> s.itemRelation == testItems[i]?.testCode },
                name = testItems[i]?.name,
                couponItemDiscount = testItems[i]?.couponItemDiscount.toString(),
                discountAmount = testItems[i]?.discountAmount.toString(),
                discountPercentage = testItems[i]?.discountPercentage.toString(),
                mspMinPrice = testItems[i]?.mspMinPrice,
                priceType = testItems[i]?.priceType,
                supplementaryTestCount = testItems[i]?.supplementaryTestCount,
                supplementaryParentTest = testItems[i]?.supplementaryParentTest?.filterNotNull(),
                netAmount = testItems[i]?.netAmount.toString(),
                rsrSuppTests = testItems[i]?.rsrSuppTests,
                isSuppTest = testItems[i]?.isSuppTest
            )
            newList.add(testInfoItem)
        }
    }
    // refGuideNew is copied by position, and only when both lists have the same length. Otherwise
    // no row gets it.
    if(newList.size == activity.suppTestList.size){
        for( i in activity.suppTestList.indices){
            newList[i].refGuideNew = activity.suppTestList[i].refGuideNew
        }
    }

    activity.adapter?.testItems = newList
    activity.findViewById<RecyclerView>(R.id.rvTaskSummaryOrderDetails).adapter = activity.adapter
    // canOrderNetPayable runs after the rows are attached and before the item callbacks are set.
    activity.canOrderNetPayable()

    // Taps on the info icon do nothing. Required-test messages raise an alert, and a selection
    // updates the totals on the activity.
    activity.adapter?.onItemInfoClick = NoOpPopupFunction.INSTANCE
    activity.adapter?.onMessage = TestRequiredAlertHandler(activity)
    activity.adapter?.onTestSelected = RsrTotalsUpdater(activity)
    // The adapter is attached again after its callbacks are set.
    activity.findViewById<RecyclerView>(R.id.rvTaskSummaryOrderDetails).adapter = activity.adapter

    activity.loadTests(activity.suppTestsRequestCode)

    // The cast throws ClassCastException if the activity's presenter is another type.
    val phleboPresenter: PhleboPresenter = activity.presenter as PhleboPresenter
    // Gender config is requested with code 0 when the patient has no gender.
    phleboPresenter.loadConfig(
        "gender",
        if (activity.patientInfo?.gender != null) activity.patientInfo?.gender!!.toInt() else 0, activity.genderRequestCode
    )

    // Patient-type config is requested only when a patient type exists.
    if (activity.patientInfo?.patientType != null) {
        phleboPresenter.loadConfig(
            "patient_type",
            activity.patientInfo?.patientType!!.toInt(), activity.patientTypeRequestCode
        )
    }
    // The current hour and minute are taken as two-digit strings in the US locale for the slot
    // range. They come from two Date objects, so they are read moments apart.
    val hourFormat: DateFormat = SimpleDateFormat("HH", Locale.US)

    val testMinFormat: DateFormat = SimpleDateFormat("mm", Locale.US);

    val testTime = Date()
    val testTime1 = Date()

    val testMinutes: String = testMinFormat.format(testTime1)
    val testHours: String = hourFormat.format(testTime)
    activity.slotTimes = DateHelper.getSlotRange(testMinutes, testHours)
    // If there is no active network, or it is not connected, onReady and the slot request are
    // skipped.
    var cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    var isConnected: Boolean = activeNetwork?.isConnected ?: false
    if (isConnected) {
        activity.onReady()

        // Slots are requested from today's date, formatted as yyyy-MM-dd. The address is copied
        // field by field from the order address, and a missing locality becomes an empty string.
        val currentMillis: Long = System.currentTimeMillis()
        val startDate: String = DateHelper.formatDate(currentMillis, "yyyy-MM-dd")
        val address = Address(
            activity.orderInfo?.address?.country,
            activity.orderInfo?.address?.pincode,
            activity.orderInfo?.address?.society,
            activity.orderInfo?.address?.address,
            activity.orderInfo?.address?.city,
            activity.orderInfo?.address?.street,
            activity.orderInfo?.address?.latitude,
            activity.orderInfo?.address?.hNo,
            activity.orderInfo?.address?.locality,
            activity.orderInfo?.address?.state,
            activity.orderInfo?.address?.longitude
        )
        val slotDate = activity.orderInfo?.patientType
        val locality = activity.orderInfo?.address?.locality ?: ""
        val sourceAppName = "Regular"
        val slotAttributes = SlotAttributes(startDate, address, slotDate, locality, sourceAppName)
        val slotAvailableRequest = SlotAvailableRequest(slotAttributes)
        // The response is matched by slotsRequestCode.
        phleboPresenter.loadSlotsAvailable(slotAvailableRequest, activity.slotsRequestCode)
    }
}
