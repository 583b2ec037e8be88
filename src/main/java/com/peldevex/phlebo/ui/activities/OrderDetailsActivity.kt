/*
 * Shows one lab order in full: patient, tests, slot, required documents, payments and sample drop.
 * A presenter fetches the order summary under request code 201, and onSuccess routes each response
 * by its code to fill the views. The patient-type and gender labels come back later as their own
 * config responses (202 and 203). Buttons in each document row upload or delete files; a
 * successful upload or delete (204 or 205) re-fetches the summary so the screen redraws from fresh
 * data. The summary is also turned into a TaskItem, and the create-child-order menu action first
 * validates the order (207) and then opens NewPickUpActivity with that TaskItem.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.child.order.validation.ChildOrderAttributes
import com.peldevex.phlebo.network.request.child.order.validation.ChildOrderRequest
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.order.orderHistory.deleteDocument.DeleteDocumentResponse
import com.peldevex.phlebo.network.response.order.orderHistory.uploadDocuments.OrderHistoryUploadDocumentsResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.orderSummary.OrderSummaryResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderTestInfoItem
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem
import com.peldevex.phlebo.network.response.orderSummary.RequiredDocuments
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.peldevex.phlebo.network.response.task.TaskItem
import app.adapters.OrderTestsAdapter
import app.adapters.PaymentInfoAdapter
import app.ui.listeners.DeleteDocumentClickListener
import app.ui.listeners.DocUploadClickListener
import app.ui.listeners.DropDetailsAnimatorListener
import app.ui.listeners.OrderDetailsAnimatorListener
import app.ui.listeners.PatientDetailsAnimatorListener
import app.ui.listeners.PaymentDetailsAnimListener
import app.ui.listeners.ShowInfoPopupFunction
import app.ui.listeners.TestDetailsAnimListener
import app.ui.listeners.UploadDocumentsCallback
import app.ui.listeners.UploadFileItem as UploadFile
import app.network.error.RxCallAdapterFactory
import app.ui.listeners.BaseActivity
import app.network.callback.GenericCallbackA
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.DateHelper
import app.prefs.ImageSelectionHelper
import app.prefs.InputUtilsKt.joinNonBlank
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Acts as the presenter's response listener and as the click listener for the five section arrows,
 * so each of those callbacks comes back to methods in this class.
 */
class OrderDetailsActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {
    /**
     * Read from the "extraOrderId" extra in onCreate, then used to fetch the summary, to build the
     * upload path "order/<id>" and in the child-order validation request.
     */
    @JvmField var orderId: String? = null
    /**
     * Comes from the "OrderStatus" extra. Bundle.getInt gives 0 when the key is absent, so this is
     * null only when the intent has no extras at all. The value 3 hides the document upload and
     * delete buttons.
     */
    var orderStatus: Int? = null

    /**
     * Each request made through this presenter reports back to onSuccess or onError with the
     * request code it was given.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)

    /**
     * Stays null until a summary with required documents arrives. It then receives the permission
     * and activity results that this screen gets.
     */
    private var imageHelper: ImageSelectionHelper? = null

    /**
     * onReady runs even when orderId is null, but in that case no request is sent. A non-null id
     * loads the summary, which then arrives in onSuccess under code 201.
     */
    private fun fetchOrderDetails() {
        onReady(); orderId?.let { (presenter as PhleboPresenter).loadOrderSummary(it, 201) }
    }


    /**
     * Sum of unit prices of the tests flagged isDcpTest. It is reset to zero before each new
     * summary is summed, so re-fetching does not add to the old total.
     */
    private var subscriptionAmount = 0.0f

    /**
     * Gets a new list of TestInfoItem rows on every summary that has tests. It is also given the
     * info-popup handler.
     */
    @JvmField val testDetailsAdapter = OrderTestsAdapter()
    /**
     * Attached to rvPaymentList in onCreate; its list is replaced whenever a summary with payment
     * info arrives.
     */
    private val paymentAdapter = PaymentInfoAdapter()

    /**
     * The order's patient type, 0 when absent. It is sent with the patient_type config request,
     * and the value 2 switches the 202 handler to the cash/credit label.
     */
    private var patientType = 0
    /**
     * Set from the order's isCreditCustomer before the 202 response can arrive, so the
     * patient-type label can choose between "Credit " and "Cash ".
     */
    private var creditCustomer: Boolean = false

    /**
     * The first order-info entry of the latest summary; it is passed to NewPickUpActivity as the
     * "orderInfo" extra.
     */
    private var orderInfo: OrderInfoItem? = null

    /**
     * Copies the response models into the TaskItem shape used by the pickup screen, and stores it
     * in taskItem for the 207 handler. It only reads its arguments and writes orderInfo and
     * taskItem; it touches no views.
     */
    private fun buildTaskItem(
        selectedPatient: PatientInfoItem,
        orderInfoItem: OrderInfoItem,
        testDetails: List<OrderTestInfoItem>,
        patientIntelliNumber: String
    ) {
        orderInfo = orderInfoItem

        // Nullable discounts and net amount become 0f, and nested lists drop null entries.
        // information and isSelected are given fixed values instead of being copied from the test.
        val orderDetails = mutableListOf<OrderDetail>()
        for (test in testDetails) {
            val orderDetail = OrderDetail(
                documents = test.documents?.filterNotNull(),
                discountAmount = test.discountAmount?.toFloat() ?: 0f,
                couponItemDiscount = test.couponItemDiscount?.toFloat() ?: 0f,
                supplementaryTestCount = test.supplementaryTestCount,
                discountPercentage = test.discountPercentage?.toFloat() ?: 0f,
                unitPrice = test.unitPrice,
                createdDateTime = test.createdDateTime,
                processingLab = test.processingLab,
                patientId = test.patientId,
                supplementaryParentTest = test.supplementaryParentTest?.filterNotNull(),
                V = test.V,
                name = test.name,
                modifiedBy = test.modifiedBy,
                priceType = test.priceType,
                modifiedDateTime = test.modifiedDateTime,
                information = null,
                currency = test.currency,
                id = test.id,
                testCode = test.testCode,
                netAmount = test.netAmount?.toFloat() ?: 0f,
                orderId = test.orderId,
                sequenceNo = test.sequenceNo,
                status = test.status,
                amount = test.netAmount ?: 0.0f,
                isTest = test.isTest,
                isSelected = false,
                parameters = test.parameters?.filterNotNull(),
                isSuppTest = test.isSuppTest,
                fromDays = test.fromDays,
                toDays = test.toDays,
                testDateMandatory = test.testDateMandatory,
                lmpDate = test.lmpDate,
                requiredDocuments = test.requiredDocuments?.filterNotNull(),
                isDcpTest = test.isDcpTest,
                mspMinPrice = test.mspMinPrice,
                isFixedPrice = test.fixedPrice,
                isCovidAntibody = test.isCovidAntibody,
                isTbTest = test.isTbTest,
                maternalTest = test.maternalTest,
                maternalTestDetails = test.maternalTestDetails
            )
            orderDetails.add(orderDetail)
        }

        // Slot fields are read once here and passed into the flat slot fields of the TaskItem.
        val slotInfo = orderInfoItem.slotInfo
        // Order-level documents keep only id, name, path and url; other document fields are not
        // copied.
        val imageList = arrayListOf<Document>()
        orderInfoItem.documents?.forEach {
            imageList.add(
                Document(
                    id = it.id, name = it.name,
                    path = it.path, url = it.url
                )
            )
        }

        // TaskItem.orderId is a list. It gets the single order id, or stays empty when the order
        // info has no id.
        val tags = arrayListOf<String>()
        orderInfoItem.id?.let { tags.add(it) }
        // The patient address becomes the patient-model Address; the order address further down
        // uses a separate orderSummary Address type.
        val patientAddress = com.peldevex.phlebo.network.response.patient.Address(
            pincode = selectedPatient.address?.pincode,
            address = selectedPatient.address?.address,
            city = selectedPatient.address?.city,
            street = selectedPatient.address?.street,
            latitude = selectedPatient.address?.latitude,
            hNo = selectedPatient.address?.hNo,
            locality = selectedPatient.address?.locality,
            state = selectedPatient.address?.state,
            longitude = selectedPatient.address?.longitude,
            landmark = selectedPatient.address?.landmark,
        )

        // The validation flag comes from the patient itself, not from its patientTypeInfo, and
        // invoiceAccount is mapped to the inVoiceAccount parameter.
        val patientTypeInfo = com.peldevex.phlebo.network.response.patient.PatientTypeInfo(
            belongsTo = selectedPatient.patientTypeInfo?.belongsTo,
            corporateAuthDate = selectedPatient.patientTypeInfo?.corporateAuthDate,
            corporateAuthType = selectedPatient.patientTypeInfo?.corporateAuthType,
            inVoiceAccount = selectedPatient.patientTypeInfo?.invoiceAccount,
            email = selectedPatient.patientTypeInfo?.email,
            phoneCode = selectedPatient.patientTypeInfo?.phoneCode,
            phoneNumber = selectedPatient.patientTypeInfo?.phoneNumber,
            isPatientValidated = selectedPatient.isPatientTypeValidated,
            lplEmpId = selectedPatient.patientTypeInfo?.lplEmpId
        )

        // age is left null. Both date-time fields are also copied into modifiedDate and
        // createdDate, and the coordinates are copied from the patient address.
        val patient = PatientItem(
            patientUniqueId = selectedPatient.patientUniqueId,
            id = selectedPatient.id,
            firstName = selectedPatient.firstName,
            middleName = selectedPatient.middleName,
            lastName = selectedPatient.lastName,
            salutation = selectedPatient.salutation,
            gender = selectedPatient.gender,
            age = null,
            dob = selectedPatient.dob,
            V = selectedPatient.V,
            phoneNumber = selectedPatient.phoneNumber,
            phoneCode = selectedPatient.phoneCode,
            email = selectedPatient.email,
            relationType = selectedPatient.relationType,
            source = selectedPatient.source,
            offline = selectedPatient.offline,
            patientType = selectedPatient.patientType,
            patientTypeInfo = patientTypeInfo,
            address = patientAddress,
            createdDateTime = selectedPatient.createdDateTime,
            modifiedDateTime = selectedPatient.modifiedDateTime,
            modifiedDate = selectedPatient.modifiedDateTime,
            createdDate = selectedPatient.createdDateTime,
            latitude = selectedPatient.address?.latitude,
            longitude = selectedPatient.address?.longitude,
            isPatientValidated = selectedPatient.isPatientTypeValidated,
            isMigrated = selectedPatient.isMigrated,
            lastAxPostedDate = selectedPatient.lastAxPostedDate,
            isDcpTest = selectedPatient.isDcpTest
        )

        // The task carries a one-element patient list built from the selected patient.
        val patients = arrayListOf<PatientItem>()
        patients.add(patient)

        // The TaskItem id is the order's taskId, not the order id. patientId falls back to the
        // patient's own id when the order info has none.
        taskItem = TaskItem(
            slotFromTime = slotInfo?.fromTime,
            slotDate = slotInfo?.slotDate,
            patientId = orderInfoItem.patientId ?: selectedPatient.id,
            paymentStatus = orderInfoItem.paymentStatus,
            actualAmount = orderInfoItem.actualAmount,
            homeCollectionCharges = orderInfoItem.homeCollectionCharges,
            createdBy = orderInfoItem.createdBy,
            orderDetails = orderDetails,
            slotToTime = slotInfo?.toTime,
            createdDateTime = orderInfoItem.createdDateTime,
            amountAfterDisc = orderInfoItem.amountAfterDiscount,
            sampleDocuments = imageList,
            V = orderInfoItem.V,
            modifiedBy = orderInfoItem.modifiedBy,
            modifiedDateTime = orderInfoItem.modifiedDateTime,
            id = orderInfoItem.taskId,
            orderId = tags,
            status = orderInfoItem.status,
            patientDetails = patients,
            isCashOnCollection = orderInfoItem.isCashOnCollection,
            couponInfo = com.peldevex.phlebo.network.response.orderSummary.CouponInfo(
                isFreeHcc = orderInfoItem.couponInfo?.isFreeHcc,
                code = orderInfoItem.couponInfo?.code,
                discountedAmount = orderInfoItem.couponInfo?.discountedAmount,
                campaignId = orderInfoItem.couponInfo?.campaignId
            ),
            discountInfo = com.peldevex.phlebo.network.response.orderSummary.DiscountInfo(
                discountId = orderInfoItem.discountInfo?.discountId,
                amount = orderInfoItem.discountInfo?.amount?.toFloat(),
                discountCode = orderInfoItem.discountInfo?.discountCode,
                discountPercentage = orderInfoItem.discountInfo?.discountPercentage?.toFloat(),
                discountType = orderInfoItem.discountInfo?.discountType,
                employeeId = orderInfoItem.discountInfo?.employeeId,
                invoiceAccount = orderInfoItem.discountInfo?.invoiceAccount
            ),
            paidAmount = orderInfoItem.paidAmount,
            pendingAmount = orderInfoItem.pendingAmount,
            slotInfo = com.peldevex.phlebo.network.request.order.updateorder.SlotInfo(
                fromTime = orderInfoItem.slotInfo?.fromTime,
                toTime = orderInfoItem.slotInfo?.toTime,
                slotDate = orderInfoItem.slotInfo?.slotDate,
                vipSlotIds = orderInfoItem.slotInfo?.vipSlotIds,
                slotCharge = orderInfoItem.slotInfo?.slotCharge?.toString()
            ),
            doctorInfo = orderInfoItem.doctorInfo,
            walletInfo = orderInfoItem.walletInfo,
            orderAddress = com.peldevex.phlebo.network.response.orderSummary.Address(
                pincode = orderInfoItem.address?.pincode,
                address = orderInfoItem.address?.address,
                city = orderInfoItem.address?.city,
                latitude = orderInfoItem.address?.latitude,
                hNo = orderInfoItem.address?.hNo,
                locality = orderInfoItem.address?.locality,
                state = orderInfoItem.address?.state,
                longitude = orderInfoItem.address?.longitude,
                landmark = orderInfoItem.address?.landmark,
                formattedAddress = orderInfoItem.address?.formattedAddress
            ),
            patientIntelliNumber = patientIntelliNumber,
            source = orderInfoItem.source,
            isCreditCustomer = orderInfoItem.isCreditCustomer,
            covidSymptom = orderInfoItem.covidSymptom,
            patientType = orderInfoItem.patientType,
            parentOrderId = orderInfoItem.parentOrderId
        )
    }

    /**
     * Null until a summary arrives that has both patient and order info. The 207 handler reads it
     * and passes it on as "EXTRA_ORDER".
     */
    private var taskItem: TaskItem? = null

    /**
     * onSetup runs first for every response. The request code then picks how responseObject is
     * cast and which views change, so each code must be paired with the right response type.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()
        when (apiRequestCode) {
            201 -> {
                val orderSummary = responseObject as OrderSummaryResponse
                // The screen is filled only for status 200; any other status leaves the views as
                // they were.
                if(orderSummary.status == 200) {
                    // Only the first patient and the first order-info entry are used; the rest of
                    // those lists is ignored.
                    val patientDetails = orderSummary.data?.patientInfo?.get(0)
                    val orderTests = orderSummary.data?.orderTestInfo
                    val payments = orderSummary.data?.paymentInfo
                    val selectedSlot = orderSummary.data?.orderInfo?.get(0)
                    val taskDetails = orderSummary.data?.taskDetails
                    // patientType is set here, before the patient_type config request below is
                    // sent, because that request and its 202 handler both use it.
                    patientType = selectedSlot?.patientType ?: 0


                    // A missing phone number leaves the phone text null. Only 10-character numbers
                    // are masked; any other length shows an empty string.
                    patientDetails?.let { patient ->
                        findViewCached<TextView>(R.id.tvMyOrdersPatientPhone).text =
                            patient.phoneNumber?.let { phone ->
                                if (!TextUtils.isEmpty(phone) && phone.length == 10) {
                                    // Keeps the first two and last two characters, so "9876543210"
                                    // becomes "98XXXXXX10".
                                    val start = phone.substring(0, 2)
                                    val end = phone.substring(phone.length - 2)
                                    val maskedMobileNumber = "$start" + "XXXXXX" + end
                                    maskedMobileNumber
                                } else {
                                    ""
                                }
                            }

                        // The name parts are passed as first, last, then middle.
                        findViewCached<TextView>(R.id.tvMyOrdersPatientName).text = joinNonBlank(
                            patient.firstName,
                            patient.lastName,
                            patient.middleName
                        )
                        // Offline patients store the birth date as plain yyyy-MM-dd, and others
                        // store it as an ISO UTC timestamp. In both cases it is shown as
                        // dd/MM/yyyy, or as the "not available" string when empty.
                        findViewCached<TextView>(R.id.tvMyOrdersPatientAge).text =
                            if (!TextUtils.isEmpty(patient.dob)) {
                        patient.dob?.let { dob ->
                            DateHelper.convertDateFormat(
                                if (patient.offline == true) "yyyy-MM-dd" else "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "dd/MM/yyyy", dob
                            )
                        }

                            } else {
                                getString(R.string.not_available)
                            }
                        findViewCached<TextView>(R.id.tvMyOrdersPatientEmail).text =
                            if (!TextUtils.isEmpty(patient.email)) {
                                patient.email

                            } else {
                                getString(R.string.not_available)
                            }

                        // Stored before the config request so the 202 handler can append it to the
                        // type label, for example "Credit Panel - Group A".
                        patientTypeLabel = patient.patientTypeInfo?.belongsTo ?: ""
                        (presenter as PhleboPresenter).loadConfig(
                            "patient_type",
                            patientType,
                            202
                        )

                        // Gender is resolved through a config lookup, and its label arrives under
                        // code 203. Without a gender, no request is made and the gender text is
                        // not set.
                        patient.gender?.let {
                            (presenter as PhleboPresenter).loadConfig("gender", it, 203)
                        }
                    }

                    // Everything in this block depends on the first order-info entry; without one,
                    // slot, address, pictures and documents are left unset.
                    selectedSlot?.let { slot ->
                        val testList = orderTests as List<OrderTestInfoItem>
                        creditCustomer = slot.isCreditCustomer ?: false
                        val slotSelectedDateFormated = (slot.slotInfo?.slotDate + "").let {
                            DateHelper.convertDateFormat(
                                "yyyy-MM-dd HH:mm",
                                "dd MMM, yyyy", it
                            )
                        }
                        slotSelectedDateFormated.substring(0, slotSelectedDateFormated.length - 2)

                        // The order date and slot date views both show the slot date as "dd MMM,
                        // yyyy" followed by the start time in AM/PM form.
                        findViewCached<TextView>(R.id.tvMyOrdersOrderDate).text =
                            "$slotSelectedDateFormated ${slot.slotInfo?.fromTime?.let { DateHelper.formatTimeAmPm(it) }}"
                        findViewCached<TextView>(R.id.tvMyOrdersSlotDateTime).text =
                            "$slotSelectedDateFormated ${slot.slotInfo?.fromTime?.let { DateHelper.formatTimeAmPm(it) }}"
                        findViewCached<TextView>(R.id.tvMyOrdersLabNumber).text = slot.labNumber
                        findViewCached<TextView>(R.id.tvMyOrdersPatientAddress).text =
                            slot.address?.getFullAddress()


                        // The picture list and its payment-method wrapper are shown only when the
                        // order has at least one document.
                        if (slot.documents != null && slot.documents?.size!! > 0) {
                            findViewCached<LinearLayout>(R.id.lytPymtMethod).visibility = View.VISIBLE
                            findViewCached<RecyclerView>(R.id.rvMyOrdersPictures).visibility =
                                View.VISIBLE
                            findViewCached<RecyclerView>(R.id.rvMyOrdersPictures).adapter =
                                PictureAdapter(slot.documents!!)
                        } else {
                            findViewCached<LinearLayout>(R.id.lytPymtMethod).visibility = View.GONE
                            findViewCached<RecyclerView>(R.id.rvMyOrdersPictures).visibility =
                                View.GONE
                        }

                        // The menu item is null until onCreateOptionsMenu has run, and then this
                        // line has no effect. Orders with status 3 hide the create-child-order
                        // action.
                        createChildOrderItem?.isVisible = slot.status != 3
                        if (testList.size > 0) {
                            findViewCached<TextView>(R.id.tvDocumentsUploadedLabel).visibility =
                                View.VISIBLE
                            // documents holds every uploaded file across all tests; requiredDocs
                            // holds every requirement, repeats included; finalDocList holds one
                            // requirement per document type.
                            val documents = arrayListOf<Document>()
                            val requiredDocs = arrayListOf<RequiredDocuments>()
                            val finalDocList = arrayListOf<RequiredDocuments>()
                            // Each uploaded file is tagged with the title and id of the test it
                            // belongs to, so rows from different tests can be told apart.
                            testList.forEach { t ->
                                t.documents?.filterNotNull()?.forEach {
                                    documents.add(
                                        Document(
                                            id = it.id,
                                            name = it.name,
                                            notes = it.notes,
                                            path = it.path,
                                            testTitle = t.name,
                                            testid = t.id
                                        )
                                    )
                                }
                                t.requiredDocuments?.filterNotNull()?.forEach {
                                    requiredDocs.add(
                                        RequiredDocuments(
                                            itemId = it.itemId,
                                            docuTypeId = it.docutypeId,
                                            mandatory = it.mandatory,
                                            name = it.name
                                        )
                                    )
                                }
                            }

                            // Removes repeated requirements by docuTypeId and keeps the first one
                            // seen. If test A needs types X and Y and test B needs Y and Z, the
                            // list becomes X, Y, Z, with Y taken from test A.
                            requiredDocs.forEach { doc ->
                                var availableDoc = true
                                if (!finalDocList.isEmpty()) {
                                    finalDocList.forEach {
                                        if (it.docuTypeId == doc.docuTypeId) {
                                            availableDoc = false
                                            return@forEach
                                        }
                                    }

                                    if (availableDoc) {
                                        finalDocList.add(doc)
                                    }

                                } else {
                                    finalDocList.add(doc)
                                }
                            }

                            // A requirement counts as uploaded when any uploaded file's id matches
                            // its docuTypeId, ignoring case. return@inner only skips to the next
                            // file, so the whole list is still scanned.
                            finalDocList.forEach { reqDoc ->
                                documents.forEach inner@{ uploadedDoc ->
                                    if (uploadedDoc.id.equals(reqDoc.docuTypeId, true)) {
                                        reqDoc.isUploaded = true
                                        return@inner
                                    }
                                }
                            }

                            if (finalDocList.size > 0) {
                                findViewCached<LinearLayout>(R.id.lytOrderDetailsDocUploaded).visibility =
                                    View.VISIBLE

                                // A new helper is made on each summary, so permission and activity
                                // results go to the helper behind the current document list.
                                imageHelper = ImageSelectionHelper(this)
                                findViewCached<RecyclerView>(R.id.rvMyOrdersDocumentsUploaded).adapter =
                                    DocumentAdapter(
                                        documents,
                                        finalDocList,
                                        imageHelper!!,
                                        this,
                                        testList,
                                    )
                            } else {
                                findViewCached<LinearLayout>(R.id.lytOrderDetailsDocUploaded).visibility =
                                    View.GONE
                            }
                        } else {
                            findViewCached<LinearLayout>(R.id.lytOrderDetailsDocUploaded).visibility =
                                View.GONE
                            findViewCached<TextView>(R.id.tvDocumentsUploadedLabel).visibility =
                                View.GONE
                        }
                    }


                    // Without tests, the test list keeps its previous adapter contents and
                    // subscriptionAmount keeps its last value.
                    if (orderTests != null && orderTests.size > 0) {
                        val testArray = arrayListOf<TestInfoItem>()
                        subscriptionAmount = 0f
                        orderTests.forEach { item ->

                            if (item.isDcpTest == true)
                                // Only DCP tests count. Two of them at 499 and 299 sum to 798.
                                subscriptionAmount += item.unitPrice?.toFloat() ?: 0f
                            // Arguments are positional. Radiology tests are marked 1 and all
                            // others 0, and the two null slots are never filled from the response.
                            testArray.add(
                                TestInfoItem(
                                    item.id,
                                    item.sequenceNo,
                                    item.testCode,
                                    item.name,
                                    item.processingLab,
                                    item.priceType,
                                    item.supplementaryTestCount,
                                    item.supplementaryParentTest?.filterNotNull(),
                                    item.unitPrice.toString(),
                                    item.couponItemDiscount.toString(),
                                    item.orderDiscountPercentage.toString(),
                                    null,
                                    null,
                                    item.netAmount?.toString(),
                                    if (item.isRadiology == true) 1 else 0
                                )
                            )
                        }
                        // The list is set before the adapter is attached, so the first layout
                        // already shows these rows.
                        testDetailsAdapter.testItems = testArray
                        findViewCached<RecyclerView>(R.id.rvMyOrdersTestDetails).adapter =
                            testDetailsAdapter
                        testDetailsAdapter.onItemInfoClick = ShowInfoPopupFunction(this)
                    }
                    // %.0f rounds to a whole number, so 798.5 is shown as 799, after the rupee
                    // symbol.
                    if (subscriptionAmount > 0) {
                        findViewCached<LinearLayout>(R.id.lytSubscription).visibility = View.VISIBLE
                        findViewCached<TextView>(R.id.tvSubscriptionAmount).text = String.format(
                            "%s %.0f",
                            getString(R.string.rupee_sym),
                            subscriptionAmount
                        )
                    } else {
                        findViewCached<LinearLayout>(R.id.lytSubscription).visibility = View.GONE
                    }

                    // Set here as well as in buildTaskItem, so orderInfo is updated even when
                    // there is no patient and buildTaskItem is skipped.
                    orderInfo = selectedSlot

                    // Intelli number of the patient from the first task, empty when there is none
                    val patientIntelliNumber =
                        orderSummary.data?.taskDetails?.takeIf { it.isNotEmpty() }
                            ?.get(0)?.patientIntelliNumber ?: ""

                    // The TaskItem is rebuilt only when both a patient and order info are present;
                    // otherwise taskItem keeps its previous value.
                    if (patientDetails != null && selectedSlot != null) {
                        buildTaskItem(
                            patientDetails,
                            selectedSlot,
                            orderTests as List<OrderTestInfoItem>,
                            patientIntelliNumber
                        )
                    }

                    //Collection charges
                    if (payments != null) {
                        // Order total is amount after discount plus home-collection charges, for
                        // example 900 + 100 = 1000. It is null if either value is missing.
                        val finalPayment = selectedSlot?.homeCollectionCharges?.let { charges ->
                            selectedSlot.amountAfterDiscount?.let { it + charges }
                        }
                        findViewCached<TextView>(R.id.tvMyOrdersOrderAmount).text = String.format(
                            "%s %.0f",
                            getString(R.string.rupee_sym),
                            finalPayment
                        )
                        // Only payments with paymentStatus 2 are listed; all others in the
                        // response are left out.
                        paymentAdapter.paymentInfos = payments.filter { it.paymentStatus == 2 }
                        paymentAdapter.notifyDataSetChanged()
                    }
                    //drop details
                    if (!taskDetails.isNullOrEmpty() && selectedSlot != null) {
                        // Only tasks of type 2 fill the drop views. If there are several, the last
                        // one's values are the ones left showing.
                        for (task in taskDetails) {
                            if (task.taskType == 2) {
                                val slotDate = task.slotDate?.let {
                                    DateHelper.convertDateFormat(
                                        "yyyy-MM-dd",
                                        "dd MMM, yyyy", it
                                    )
                                }

                                // The drop time is an ISO UTC string. It is rewritten in the
                                // order's time zone and then shown as hh:mm aa in the device zone.
                                // With no drop time the view shows "--".
                                val time = if (!TextUtils.isEmpty(
                                        selectedSlot.dropSampleTime
                                    )
                                ) {
                                    val dropSampleTime = selectedSlot.dropSampleTime
                                    // Parse the input string into a java.util.Date
                                    val format =
                                        SimpleDateFormat(
                                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                            Locale.ENGLISH
                                        )
                                    // Parsing as UTC makes the trailing literal 'Z' mean what it
                                    // says.
                                    format.timeZone = TimeZone.getTimeZone("UTC")
                                    val parsedDate = format.parse(dropSampleTime)

                                    // Format that same Date into the target time zone
                                    format.timeZone =
                                        selectedSlot.timezone?.let { TimeZone.getTimeZone(it) } ?: format.timeZone
                                    val targetString = format.format(parsedDate) + ""

                                    // When the order has no time zone this whole expression is
                                    // null, and the drop time text ends up empty rather than "--".
                                    selectedSlot.timezone?.let { timeZone ->
                                        val ourTime = try {
                                            val inputFormat =
                                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                            inputFormat.timeZone =
                                                TimeZone.getTimeZone(timeZone)

                                            // Parsing targetString in the same zone it was written
                                            // in gives back the original instant. It is then shown
                                            // in the device zone, so 09:30 UTC reads as 03:00 PM
                                            // on a device at UTC+5:30.
                                            val date = inputFormat.parse(targetString)
                                            val outputFormat =
                                                SimpleDateFormat("hh:mm aa")
                                            outputFormat.timeZone = TimeZone.getDefault()

                                            date?.let { outputFormat.format(it) } ?: targetString
                                        } catch (e: Exception) {
                                            null
                                        }

                                        ourTime ?: targetString
                                    }
                                } else {
                                    "--"
                                }
                                findViewCached<TextView>(R.id.tvMyOrdersDropTime).text = time
                                findViewCached<TextView>(R.id.tvMyOrdersDropDate).text = slotDate
                                findViewCached<TextView>(R.id.tvMyOrdersLabDetails).text =
                                    task.labDetails?.address
                            }
                        }
                    }
                }
            }

            // Reply to the patient_type lookup. Type 2 gets a "Credit"/"Cash" prefix and the
            // patient's belongsTo label, so a credit customer reads "Credit Panel - Group A";
            // other types show the config label alone.
            202 -> {
                val configResponse = responseObject as ConfigEntity
                val customerCategory = if (patientType == 2) {
                    (if (creditCustomer) "Credit " else "Cash ") +
                            configResponse.configLabel + " - " + patientTypeLabel
                } else {
                    configResponse.configLabel
                }
                findViewCached<TextView>(R.id.tvMyOrdersPatientType)?.text =
                    customerCategory
            }

            // Reply to the gender lookup; the config label replaces the raw gender code that was
            // sent.
            203 -> {
                val genderResponse = responseObject as ConfigEntity
                findViewCached<TextView>(R.id.tvMyOrdersPatientGender)?.text =
                    genderResponse.configLabel
            }

            // On status 200 the summary is fetched again so the document rows redraw, and then the
            // server message, if any, is shown.
            204 -> {
                val response = responseObject as OrderHistoryUploadDocumentsResponse
                if (response.status == 200) {
                    fetchOrderDetails()

                    response.message?.let { showToast(it) }
                }
            }

            // Same refresh-then-toast handling as 204, used for the document-delete response.
            205 -> {
                val response = responseObject as DeleteDocumentResponse
                if (response.status == 200) {
                    fetchOrderDetails()

                    response.message?.let { showToast(it) }
                }
            }

            206 -> {

            }


            207 -> {
                // Calendar that receives the slot end date and time
                val slotCalendar = Calendar.getInstance()

                // Extract slot end time (parts[0] -> hour, parts[1] -> minutes)
                val slotEndTime = taskItem?.slotInfo?.toTime
                val slotEndDate = taskItem?.slotInfo?.slotDate
                val parts = slotEndTime?.split(":")

                parts?.let {
                    if (it.isNotEmpty()) {
                        // Parse hours and minutes from slot end time
                        val endHour = it[0].toInt()
                        val endMinute = it[1].toInt()

                        // Format date as "yyyy-MM-dd"
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd")

                        // Parse slotEndDate string into a Date object
                        val slotEndDateObj = dateFormat.parse(slotEndDate)

                        // Set the Calendar instance with parsed date and time
                        slotCalendar.timeInMillis = slotEndDateObj.time
                        slotCalendar.set(Calendar.MINUTE, endMinute)
                        slotCalendar.set(Calendar.HOUR_OF_DAY, endHour)
                    }
                }

                // The pickup screen receives the TaskItem built from the last summary along with
                // the raw order info. screenMode 1 and isTaskCompleted true are fixed values for
                // every launch from here.
                val bundle = Bundle()
                bundle.putInt("From", 0)
                bundle.putInt("screenMode", 1)
                bundle.putBoolean("isTaskCompleted", true)
                bundle.putParcelable("EXTRA_ORDER", taskItem)
                bundle.putParcelable("orderInfo", orderInfo)
                launchActivity(NewPickUpActivity::class.java, bundle)
            }
        }

    }

    /**
     * onSetup is paired with the onReady that came before the request, just as in onSuccess, and
     * then the error message is shown.
     */
    override fun onError(errorResponse: ErrorResponse) {
        onSetup()
        showToast(errorResponse.message)
    }

    /**
     * Each arrow flips its selected state and turns to 180° when not selected or 0° when selected,
     * over 400 ms. The matching section listener gets the arrow view when the animation ends.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivMyOrdersPatientDetailsArrow -> {
                v.isSelected = !v.isSelected

                findViewCached<ImageButton>(R.id.ivMyOrdersPatientDetailsArrow).animate()
                    .rotation(if (!v.isSelected) 180f else 0f)
                    .setDuration(400).setListener(PatientDetailsAnimatorListener(this, v))
                    .start()
            }

            R.id.ivMyOrdersTestDetailsArrow -> {
                v.isSelected = !v.isSelected

                findViewCached<ImageButton>(R.id.ivMyOrdersTestDetailsArrow).animate()
                    .rotation(if (!v.isSelected) 180f else 0f)
                    .setDuration(400).setListener(TestDetailsAnimListener(this, v))
                    .start()
            }

            R.id.ivMyOrdersCollectionDetailsArrow -> {
                v.isSelected = !v.isSelected

                findViewCached<ImageButton>(R.id.ivMyOrdersCollectionDetailsArrow).animate()
                    .rotation(if (!v.isSelected) 180f else 0f)
                    .setDuration(400).setListener(OrderDetailsAnimatorListener(this, v))
                    .start()
            }

            R.id.ivMyOrdersPaymentDetailsArrow -> {
                v.isSelected = !v.isSelected

                findViewCached<ImageButton>(R.id.ivMyOrdersPaymentDetailsArrow).animate()
                    .rotation(if (!v.isSelected) 180f else 0f)
                    .setDuration(400).setListener(PaymentDetailsAnimListener(this, v))
                    .start()
            }

            R.id.ivMyOrdersDropDetailsArrow -> {
                v.isSelected = !v.isSelected

                findViewCached<ImageButton>(R.id.ivMyOrdersDropDetailsArrow).animate()
                    .rotation(if (!v.isSelected) 180f else 0f)
                    .setDuration(400).setListener(DropDetailsAnimatorListener(this, v))
                    .start()
            }
        }
    }

    private var createChildOrderItem: MenuItem? = null

    /**
     * The order matters: the layout must be set before findViewCached is used, and the summary is
     * fetched only after adapters and listeners are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)

        setupToolbar(findViewCached<Toolbar>(R.id.toolBar), true, true)
        setToolbarTitle(getString(R.string.order_details))

        orderId = intent?.extras?.getString("extraOrderId")
        // With extras present but the key missing, this stores 0, which does not hide the document
        // actions.
        orderStatus = intent?.extras?.getInt("OrderStatus")

        val booked = intent?.extras?.getString("booked")

        // An extra containing "booked" swaps the details scroll view for the coming-soon text; the
        // summary is still fetched below.
        if (!booked.isNullOrEmpty() && booked.contains("booked")) {
            findViewCached<NestedScrollView>(R.id.lytOrderDetails).visibility = View.GONE
            findViewCached<TextView>(R.id.tvComingSoon).visibility = View.VISIBLE
        } else {
            findViewCached<NestedScrollView>(R.id.lytOrderDetails).visibility = View.VISIBLE
            findViewCached<TextView>(R.id.tvComingSoon).visibility = View.GONE
        }

        // The payment adapter is attached once here; later summaries only replace its list and
        // notify it.
        findViewCached<RecyclerView>(R.id.rvPaymentList).adapter = paymentAdapter

        findViewCached<ImageButton>(R.id.ivMyOrdersPatientDetailsArrow).setOnClickListener(this)
        findViewCached<ImageButton>(R.id.ivMyOrdersTestDetailsArrow).setOnClickListener(this)
        findViewCached<ImageButton>(R.id.ivMyOrdersCollectionDetailsArrow).setOnClickListener(this)
        findViewCached<ImageButton>(R.id.ivMyOrdersCollectionDetailsArrow).setOnClickListener(this)
        findViewCached<ImageButton>(R.id.ivMyOrdersPaymentDetailsArrow).setOnClickListener(this)
        findViewCached<ImageButton>(R.id.ivMyOrdersDropDetailsArrow).setOnClickListener(this)

        // All sections start expanded, which matches the arrows starting unselected.
        findViewCached<LinearLayout>(R.id.lytPatientPersonalDetails).visibility = View.VISIBLE
        findViewCached<RecyclerView>(R.id.rvMyOrdersTestDetails).visibility = View.VISIBLE
        findViewCached<LinearLayout>(R.id.lytCollectionDetails).visibility = View.VISIBLE
        findViewCached<LinearLayout>(R.id.lytPaymentDetails).visibility = View.VISIBLE
        findViewCached<LinearLayout>(R.id.lytDropDetails).visibility = View.VISIBLE



        // Starts the 201 request; all further filling of the screen happens in onSuccess.
        fetchOrderDetails()
    }

    /**
     * Handles toolbar Home by going back and createChildOrder by validating the order. Every item,
     * handled or not, reports true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()

            }

            // The order service is built on first use and stored in NetworkService so later taps
            // reuse it: connect timeout 60 s, read and write 30 s, with the shared API
            // interceptor.
            R.id.createChildOrder -> {
                onReady()
                // Order service client is created once and shared
                if (NetworkService.orderApiService == null) {
                    val builder = Retrofit.Builder().baseUrl("https://api-one.example/v1/")
                    val clientBuilder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    clientBuilder.connectTimeout(60L, unit)
                    clientBuilder.readTimeout(30L, unit)
                    clientBuilder.writeTimeout(30L, unit)
                    clientBuilder.addInterceptor(NetworkService.ApiInterceptor())
                    NetworkService.orderApiService = builder.client(clientBuilder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxCallAdapterFactory())
                        .build().create(ApiService::class.java)
                }
                // The validation result comes back under code 207 through the presenter, so
                // onReady here is matched by onSetup in onSuccess or onError.
                val orderApi = NetworkService.orderApiService!!
                (presenter as PhleboPresenter).subscribe(
                    orderApi.validateChildOrder(
                        ChildOrderRequest(
                            ChildOrderAttributes(
                                orderId
                            )
                        )
                    ), GenericCallbackA(presenter as PhleboPresenter, 207)
                )
            }


        }

        return true
    }

    /**
     * The patient's belongsTo value, kept for the 202 label. It starts empty and is empty when the
     * patient has no type info.
     */
    var patientTypeLabel = ""

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The image helper asks for the camera or storage through this screen, so it gets the answer.
        imageHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * && binds tighter than ||, so request code 0 is always passed on, while request code 1 is
     * passed on only with RESULT_OK. Nothing is passed on before a document list has created the
     * helper.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && requestCode == 1 || requestCode == 0 -> {
                imageHelper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    // PIC ADAPTER
    inner class PictureAdapter(val pictures: List<Document>) :
        RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

        /**
         * Each picture row uses the item_order_summary_pictures layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder =
            PictureViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_summary_pictures, parent, false)
            )

        /**
         * Glide loads the document url into the row image and the notes are set under it. Rows are
         * indexed by adapterPosition, not by the position argument.
         */
        override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {

            Glide.with(holder.itemView.findViewById<ImageView>(R.id.ivOrderDocument).context)
                .load(pictures[holder.adapterPosition].url)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivOrderDocument))
            holder.itemView.findViewById<TextView>(R.id.tvOrderDocumentNotes).text =
                pictures[holder.adapterPosition].notes
        }

        /**
         * One row for each order document given to the adapter.
         */
        override fun getItemCount(): Int = pictures.size

        /**
         * A plain holder; the row's views are looked up on each bind.
         */
        inner class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }


    // DOCUMENTS ADAPTER
    inner class DocumentAdapter(
        @JvmField val documents: List<Document>, @JvmField val requiredDocs: List<RequiredDocuments>,
        var imageHelper: ImageSelectionHelper, val context: Context, val orderTestInfos: List<OrderTestInfoItem>
    ) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {
        @JvmField var uploadedDocsByType = hashMapOf<String, ArrayList<Document>>()
        /**
         * Exposes the enclosing screen as a field so the listeners handed each holder can reach
         * the activity's state.
         */
        @JvmField val activity: OrderDetailsActivity = this@OrderDetailsActivity

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
            return DocumentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_summary_documents, parent, false)
            )
        }

        /**
         * Each row is one required document type, showing its name and docuTypeId; uploaded files
         * themselves are not listed.
         */
        override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tvTestName).text =
                requiredDocs[holder.adapterPosition].name
            holder.itemView.findViewById<TextView>(R.id.tvDocumentName).text =
                requiredDocs[holder.adapterPosition].docuTypeId

            // Upload and delete are both hidden when the order status is 3. For other statuses an
            // uploaded requirement offers delete and a missing one offers upload.
            if (orderStatus == null || orderStatus != 3) {
                documents.forEach {
                    if (requiredDocs[holder.adapterPosition].isUploaded) {
                        holder.itemView.findViewById<Button>(R.id.btnOrderHistoryUploadDoc).visibility =
                            View.GONE
                        holder.itemView.findViewById<ImageView>(R.id.tvOrderHistoryDeleteDoc).visibility =
                            View.VISIBLE
                    } else {
                        holder.itemView.findViewById<Button>(R.id.btnOrderHistoryUploadDoc).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.tvOrderHistoryDeleteDoc).visibility =
                            View.GONE
                    }
                }
            } else {
                holder.itemView.findViewById<Button>(R.id.btnOrderHistoryUploadDoc).visibility =
                    View.GONE
                holder.itemView.findViewById<ImageView>(R.id.tvOrderHistoryDeleteDoc).visibility =
                    View.GONE
            }


            // A mandatory value of exactly 1 shows the mandatory marker; any other value hides it.
            holder.itemView.findViewById<TextView>(R.id.tvMandatory).visibility =
                if (requiredDocs[holder.adapterPosition].mandatory == 1) View.VISIBLE else View.GONE

            // New listeners are set on every bind, so they always hold the holder now showing this
            // row.
            holder.itemView.findViewById<Button>(R.id.btnOrderHistoryUploadDoc)
                .setOnClickListener(DocUploadClickListener(holder))

            holder.itemView.findViewById<ImageView>(R.id.tvOrderHistoryDeleteDoc)
                .setOnClickListener(DeleteDocumentClickListener(holder))

        }

        /**
         * Row count follows the de-duplicated requirements, not the number of uploaded files.
         */
        override fun getItemCount(): Int {
            return requiredDocs.size
        }

        /**
         * files holds the picked files waiting for upload; adapter lets code holding only the
         * holder reach the row's adapter.
         */
        inner class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var files = arrayListOf<UploadFile>()
            @JvmField val adapter: DocumentAdapter = this@DocumentAdapter
            /**
             * Sends every picked file in one multipart call to the media service under
             * "order/<orderId>"; UploadDocumentsCallback handles the reply with the test list and
             * chosen document type.
             */
            fun uploadFiles(
                list: List<OrderTestInfoItem>,
                selectedDocuTypeId: String
            ) {
                // The storage path is built from the screen's current orderId.
                val documentPath = "order/$orderId"

                synchronized(documentPath) {
                    // With no picked files, nothing is sent and onReady is not called.
                    if (files.isNotEmpty()) {
                        // Declare and initialize the array of MultipartBody.Part
                        val multipartBodyPartArray1: Array<MultipartBody.Part?> = arrayOfNulls(files.size)

                        // Use the forEachIndexed function to convert each UploadFile to a MultipartBody.Part and store it in the array
                        files.forEachIndexed { index, file ->
                            val requestFile = file.file?.let {
                                it.asRequestBody("image/*".toMediaType())
                            }
                            // Entries without a file stay null here and are dropped by
                            // filterNotNull before the call.
                            val fileMultipart = requestFile?.let {
                                MultipartBody.Part.createFormData(
                                    "file",
                                    file.fileTitle, it
                                )
                            }
                            multipartBodyPartArray1[index] = fileMultipart
                        }

                        onReady()
                        // Media service client is created once and shared
                        if (NetworkService.mediaApiService == null) {
                            // Built the same way as the order service but kept in its own field,
                            // so uploads and order calls each use their own client.
                            val builder = Retrofit.Builder()
                                .baseUrl("https://api-two.example/v1/")
                            val clientBuilder = OkHttpClient.Builder()
                            val unit = TimeUnit.SECONDS
                            clientBuilder.connectTimeout(60L, unit)
                            clientBuilder.readTimeout(30L, unit)
                            clientBuilder.writeTimeout(30L, unit)
                            clientBuilder.addInterceptor(NetworkService.ApiInterceptor())
                            NetworkService.mediaApiService = builder.client(clientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxCallAdapterFactory())
                                .build().create(ApiService::class.java)
                        }
                        val mediaApi = NetworkService.mediaApiService!!
                        // The upload runs on the IO scheduler and the callback is delivered on the
                        // main thread, so the callback may update views.
                        mediaApi.uploadTestDocument(documentPath, multipartBodyPartArray1.filterNotNull().toTypedArray())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(
                                UploadDocumentsCallback(
                                    this,
                                    documentPath,
                                    list,
                                    selectedDocuTypeId
                                )
                            )
                    }
                }
            }


        }

    }

    /**
     * Returns the "selectedDate" extra it was opened with and always reports RESULT_OK, then
     * finishes with a slide-right animation.
     */
    override fun onBackPressed() {
        val selectedDate = intent?.extras?.getString("selectedDate")
        val returnIntent = Intent()
        returnIntent.putExtra("selectedDate", selectedDate)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * The create-child-order item is kept so the 201 handler can hide it for orders with status 3.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.order_detail, menu)
        createChildOrderItem = menu?.findItem(R.id.createChildOrder)
        return true
    }

    /**
     * Maps view ids to views, created lazily on first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(i: Int): T {
        if (viewCache == null) viewCache = hashMapOf()
        var view = viewCache?.get(i)
        if (view == null) {
            view = findViewById<View>(i)
            viewCache?.put(i, view)
        }
        return view as T
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
