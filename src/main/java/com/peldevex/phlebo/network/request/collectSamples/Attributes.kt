/*
 * Body sent when samples are collected: attached documents, vial details, task and lab references,
 * and where collection took place. Every field is nullable with a null default, so it can be built
 * empty and filled in later.
 */
package com.peldevex.phlebo.network.request.collectSamples

import com.peldevex.phlebo.models.VialInfo
import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("documents") var documents: List<DocumentsItem>? = null,
    @SerializedName("lab_number"                              ) var labNumber                             : String? = null,
    @SerializedName("vials")
    var vialsList: List<VialInfo?>? = null,
    @SerializedName("task_id")
    var taskId: String? = null,
    @SerializedName("latitude_collect_samples") var latitude: String? = null,
    @SerializedName("longitude_collect_samples") var longitude: String? = null,
    @SerializedName("doctor_discount_employee_id") var doctorDiscountEmployeeId: String? = null,
)
