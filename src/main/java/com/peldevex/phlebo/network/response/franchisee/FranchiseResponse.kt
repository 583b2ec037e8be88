/*
 * Wraps a FranchiseeData payload with a message and status, each mapped by Gson and null when
 * absent.
 */
package com.peldevex.phlebo.network.response.franchisee

import com.google.gson.annotations.SerializedName

data class FranchiseResponse(
    @SerializedName("data")
    val data: FranchiseeData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null

)
