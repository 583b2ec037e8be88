/*
 * Holds the record that Gson builds from the data object of the RSR update response, with each
 * JSON key bound by @SerializedName to a nullable property. Dates and times stay raw strings and
 * the integer fields pass through unparsed, so callers must interpret them.
 */
package com.peldevex.phlebo.network.response.rsr

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor and any key absent from
 * the JSON stays null. task_id and cancelled_order_id are List<Any?>, so Gson fills them with
 * generic values such as Double or LinkedTreeMap.
 */
data class Data(
    @SerializedName("slot_from_time") val slotFromTime: String? = null,
    @SerializedName("phlebo_id") val phleboId: String? = null,
    @SerializedName("slot_date") val slotDate: String? = null,
    @SerializedName("is_cash_on_collection") val isCashOnCollection: Boolean? = null,
    @SerializedName("home_collection_charges") val homeCollectionCharges: Int? = null,
    @SerializedName("task_id") val taskId: List<Any?>? = null,
    @SerializedName("source") val source: Int? = null,
    @SerializedName("order_test_id") val orderTestId: List<String?>? = null,
    @SerializedName("created_by") val createdBy: String? = null,
    @SerializedName("task_creation_type") val taskCreationType: Int? = null,
    @SerializedName("slot_to_time") val slotToTime: String? = null,
    @SerializedName("created_date_time") val createdDateTime: String? = null,
    @SerializedName("cancelled_order_id") val cancelledOrderId: List<Any?>? = null,
    @SerializedName("patient_id") val patientId: String? = null,
    @SerializedName("__v") val V: Int? = null,
    @SerializedName("modified_by") val modifiedBy: String? = null,
    @SerializedName("modified_date_time") val modifiedDateTime: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("task_type") val taskType: Int? = null,
    @SerializedName("task_unique_id") val taskUniqueId: String? = null,
    @SerializedName("order_id") val orderId: List<String?>? = null,
    @SerializedName("status") val status: Int? = null
)
