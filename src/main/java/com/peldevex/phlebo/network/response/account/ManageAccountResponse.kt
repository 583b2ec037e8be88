package com.peldevex.phlebo.network.response.account

import com.google.gson.annotations.SerializedName

/**
 * The answer to GET account.
 */
data class ManageAccountResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
