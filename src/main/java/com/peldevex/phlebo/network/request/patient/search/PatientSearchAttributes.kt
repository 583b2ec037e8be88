/*
 * Gson-serialized phone-number filter and paging for a patient search; size defaults to 20, the
 * others to null.
 */
package com.peldevex.phlebo.network.request.patient.search

import com.google.gson.annotations.SerializedName

data class PatientSearchAttributes(
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("size")
    val size: Int? = 20,


    )
