package com.peldevex.phlebo.network.response.leave

import com.google.gson.annotations.SerializedName

/**
 * One page of the phlebotomist's leaves and the counts shown above the list.
 */
data class LeaveHistoryResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data = Data()
) {
    data class Data(
        @SerializedName("count") var count: Count = Count(),
        @SerializedName("list") var list: List<LeaveItem> = emptyList()
    ) {
        data class Count(
            @SerializedName("total_approved_leaves") var totalApprovedLeaves: Int = 0,
            @SerializedName("pending") var pending: Int = 0,
            @SerializedName("applied") var applied: Int = 0
        ) {
            // Two digits at least, e.g. 7 -> "07".
            fun getDualDigitInteger(value: Int): String = String.format("%02d", value)
        }
    }
}
