package com.peldevex.phlebo.network.response.order.orderHistory.deleteDocument

import com.google.gson.annotations.SerializedName

/**
 * The answer to order/documents/delete.
 */
data class DeleteDocumentResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
