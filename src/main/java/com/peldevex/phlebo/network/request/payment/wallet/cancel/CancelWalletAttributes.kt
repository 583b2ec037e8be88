/*
 * Holds the order and applied-wallet identifiers, which Gson writes under the snake_case JSON keys
 * shown.
 */
package com.peldevex.phlebo.network.request.payment.wallet.cancel

import com.google.gson.annotations.SerializedName

data class CancelWalletAttributes(

    @field:SerializedName("order_id")
    var orderId: String? = null,

    @field:SerializedName("wallet_applied_unique_id")
    var walletAppliedUniqueId: String? = null

)
