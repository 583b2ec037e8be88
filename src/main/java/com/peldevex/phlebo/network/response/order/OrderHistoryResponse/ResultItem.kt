package com.peldevex.phlebo.network.response.order.OrderHistoryResponse

import com.google.gson.annotations.SerializedName

/**
 * An order of the history.
 */
data class ResultItem(
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("order_unique_id") var orderUniqueId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("slot_date") var slotDate: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("amount_after_discount") var amountAfterDiscount: Float? = null,
    @SerializedName("home_collection_charges") var homeCollectionCharges: Float? = null
)
