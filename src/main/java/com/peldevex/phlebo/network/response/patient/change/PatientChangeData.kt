/*
 * Holds a patient change response as one flat Gson model, with each @SerializedName key mapping a
 * snake_case JSON field onto a Kotlin property. Nested JSON objects are read into their own
 * models. Address and DoctorInfo come from other packages, while SlotInfo, DiscountInfo,
 * WalletInfo, Invoice and EtrInfo resolve from this package without imports. The class has no
 * logic or shared state, so every read needs only a null check at the call site. Money fields are
 * Float, and the status, source and type fields are plain Int codes that this class does not
 * interpret.
 */
package com.peldevex.phlebo.network.response.patient.change

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.doctor.DoctorInfo
import com.peldevex.phlebo.network.response.orderSummary.Address

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * builds the object through it, and any key missing from the JSON leaves its property at null
 * rather than a JVM zero or false. A key sent as JSON null also gives null, so callers cannot tell
 * absent from blank. Gson gets no element type for List<Any> fields: JSON objects inside them come
 * back as maps, numbers as Double and text as String, so callers must cast each element. Equality,
 * hashCode and copy come from the data class and cover all properties.
 */
data class PatientChangeData(

    @SerializedName("address")
    val address: Address? = null,

    @SerializedName("doctor_info")
    val doctorInfo: DoctorInfo? = null,

    @SerializedName("slot_info")
    val slotInfo: SlotInfo? = null,

    @SerializedName("discount_info")
    val discountInfo: DiscountInfo? = null,

    @SerializedName("wallet_info")
    val walletInfo: WalletInfo? = null,

    @SerializedName("invoice")
    val invoice: Invoice? = null,

    @SerializedName("etr_info")
    val etrInfo: EtrInfo? = null,

    @SerializedName("order_test_id")
    val orderTestId: List<String>? = null,

    @SerializedName("is_franchise")
    val isFranchise: Boolean? = null,

    @SerializedName("is_vip_slot")
    val isVipSlot: Boolean? = null,

    @SerializedName("actual_amount")
    val actualAmount: Float? = null,

    @SerializedName("amount_after_discount")
    val amountAfterDiscount: Float? = null,

    @SerializedName("paid_amount")
    val paidAmount: Float? = null,

    @SerializedName("refund_amount")
    val refundAmount: Float? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("payment_status")
    val paymentStatus: Int? = null,

    @SerializedName("is_cash_on_collection")
    val isCashOnCollection: Boolean? = null,

    @SerializedName("is_home_collection")
    val isHomeCollection: Boolean? = null,

    @SerializedName("offline")
    val offline: Boolean? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("vials")
    val vials: List<Any>? = null,

    @SerializedName("is_coupon_success")
    val isCouponSuccess: Boolean? = null,

    @SerializedName("supplementary_paid_tests")
    val supplementaryPaidTests: List<Any>? = null,

    @SerializedName("is_push_notification_sent")
    val isPushNotificationSent: Boolean? = null,

    @SerializedName("is_credit_customer")
    val isCreditCustomer: Boolean? = null,

    @SerializedName("is_ctl_customer")
    val isCtlCustomer: Boolean? = null,

    @SerializedName("is_cghs_customer")
    val isCghsCustomer: Boolean? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("patient_id")
    val patientId: String? = null,

    @SerializedName("data_area_id")
    val dataAreaId: String? = null,

    @SerializedName("invoice_account")
    val invoiceAccount: String? = null,

    @SerializedName("phlebo_employment_type")
    val phleboEmploymentType: String? = null,

    @SerializedName("patient_type")
    val patientType: Int? = null,

    @SerializedName("relation_type")
    val relationType: String? = null,

    @SerializedName("source")
    val source: Int? = null,

    @SerializedName("timezone_offset")
    val timezoneOffset: String? = null,

    @SerializedName("timezone")
    val timezone: String? = null,

    @SerializedName("order_unique_id")
    val orderUniqueId: String? = null,

    @SerializedName("created_by")
    val createdBy: String? = null,

    @SerializedName("created_by_name")
    val createdByName: String? = null,

    @SerializedName("patient_last_name")
    val patientLastName: String? = null,

    @SerializedName("documents")
    val documents: List<Any>? = null,

    @SerializedName("created_date_time")
    val createdDateTime: String? = null,

    @SerializedName("draft_remarks_history")
    val draftRemarksHistory: List<Any>? = null,

    @SerializedName("phlebos")
    val phlebos: List<Any>? = null,

    @SerializedName("cash_received_info")
    val cashReceivedInfo: List<Any>? = null,

    @SerializedName("document_received_info")
    val documentReceivedInfo: List<Any>? = null,

    @SerializedName("modified_date_time")
    val modifiedDateTime: String? = null,

    @SerializedName("__v")
    val V: String? = null,

    @SerializedName("caller_relationship")
    val callerRelationship: String? = null,

    @SerializedName("collected_by")
    val collectedBy: String? = null,

    @SerializedName("home_collection_charges")
    val homeCollectionCharges: Float? = null,

    @SerializedName("is_covid_order")
    val isCovidOrder: Boolean? = null,

    @SerializedName("modified_by")
    val modifiedBy: String? = null,

    @SerializedName("modified_by_name")
    val modifiedByName: String? = null,

    @SerializedName("modified_source")
    val modifiedSource: Int? = null,

    @SerializedName("patient_caller_name")
    val patientCallerName: String? = null,

    @SerializedName("is_assigned_by_algo")
    val isAssignedByAlgo: Boolean? = null,

    @SerializedName("task_id")
    val taskId: String? = null,

    @SerializedName("last_patient_type")
    val lastPatientType: Int? = null
)
