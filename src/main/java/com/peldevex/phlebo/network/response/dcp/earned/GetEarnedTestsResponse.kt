package com.peldevex.phlebo.network.response.dcp.earned

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.dcp.earned.EarnedTestItem

/**
 * The tests of a DCP panel.
 */
data class GetEarnedTestsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<EarnedTestItem>? = null
)
