/*
 * Wraps WalletAttributes under the JSON key attributes as a Gson request body.
 */
package com.peldevex.phlebo.network.request.payment.wallet.amount

import com.google.gson.annotations.SerializedName

data class WalletAmountRequest(
    @SerializedName("attributes") var attributes: WalletAttributes? = null
)
