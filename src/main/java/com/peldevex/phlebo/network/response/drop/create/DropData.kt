/*
 * Holds one task record read from JSON by Gson, with each property bound to the snake_case key
 * named in its SerializedName annotation, and the lab details nested as a LabItem.
 */
package com.peldevex.phlebo.network.response.drop.create

import com.peldevex.phlebo.network.response.drop.list.LabItem
import com.google.gson.annotations.SerializedName

/**
 * Every property except labItem is nullable with a null default, so a key missing from the JSON
 * leaves it null; labItem is non-null with no default and maps the "lab_details" object. The "__v"
 * key lands in V, and slot and timestamp values stay as unparsed strings.
 */
data class DropData(
    @SerializedName("order_id")
    val orderId: List<String>?=null,
    @SerializedName("task_id")
    val taskId: List<String>?=null,
    @SerializedName("order_test_id")
    val orderTestId: List<String>?=null,
    @SerializedName("cancelled_order_id")
    val cancelledOrderId: List<String>?=null,
    @SerializedName("is_cash_on_collection")
    val isCashOnCollection: Boolean?=null,
    @SerializedName("_id")
    val id: String?=null,
    @SerializedName("task_unique_id")
    val taskUniqueId: String?=null,
    @SerializedName("task_type")
    val taskType: Int?=null,
    @SerializedName("task_creation_type")
    val taskCreationType: Int?=null,
    @SerializedName("source")
    val source: Int?=null,
    @SerializedName("phlebo_id")
    val phleboId: String?=null,
    @SerializedName("created_by")
    val createdBy: String?=null,
    @SerializedName("modified_by")
    val modifiedBy: String?=null,
    @SerializedName("status")
    val status: Int?=null,
    @SerializedName("slot_date")
    val slotDate: String?=null,
    @SerializedName("slot_from_time")
    val slotFromTime: String?=null,
    @SerializedName("slot_to_time")
    val slotToTime: String?=null,
    @SerializedName("created_date_time")
    val createdDateTime: String?=null,
    @SerializedName("modified_date_time")
    val modifiedDateTime: String?=null,
    @SerializedName("__v")
    val V: Int?=null,
    @SerializedName("lab_details")
    val labItem: LabItem
)
