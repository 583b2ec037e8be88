/*
 * Gson-mapped attributes of an order status update: a numeric status, latitude and longitude as
 * strings, and lists of order and task IDs.
 */
package com.peldevex.phlebo.network.request.order.status

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("order_id")
    var orderIdsList: List<String>? = null,
    @SerializedName("task_id")
    var taskIdsList: List<String>? = null,
)
