package com.peldevex.phlebo.network.request.payment.wallet.cancel

import com.google.gson.annotations.SerializedName

/**
 * Request payload to cancel an applied wallet.
 *
 * The attributes carry:
 *  - wallet_applied_unique_id
 *  - order_id
 */
data class CancelWalletRequest(
    @field:SerializedName("attributes")
    var attributes: CancelWalletAttributes? = null
)
