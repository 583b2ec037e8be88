/*
 * Holds the same two identifiers as the cancel attributes, but as read-only vals fixed at
 * construction.
 */
package com.peldevex.phlebo.network.request.payment.wallet.remove

import com.google.gson.annotations.SerializedName

data class RemoveAttributes(

    @field:SerializedName("order_id")
    val orderId: String? = null,

    @field:SerializedName("wallet_applied_unique_id")
    val walletAppliedUniqueId: String? = null
)
