package com.peldevex.phlebo.network.response.order.orderHistory.uploadDocuments

import com.google.gson.annotations.SerializedName

/**
 * The answer to PUT order/documents.
 */
data class OrderHistoryUploadDocumentsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
