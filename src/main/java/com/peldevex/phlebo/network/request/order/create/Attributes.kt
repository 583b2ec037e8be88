/*
 * Create-order fields: an Address, patient and parent order ids as strings, and RsrInfo. Gson
 * writes the nested Address as a JSON object and, by default, leaves out null fields.
 */
package com.peldevex.phlebo.network.request.order.create

import com.google.gson.annotations.SerializedName

data class Attributes(

        @field:SerializedName("address")
        var address: Address? = null,

        @field:SerializedName("patient_id")
        var patientId: String? = null,

        @field:SerializedName("rsr_info")
        var rsrInfo: RsrInfo? = null,

        @field:SerializedName("parent_order_id")
        var parentOrderId: String? = null
)
