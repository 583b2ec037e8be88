/*
 * Wraps the wallet apply Attributes under the JSON key attributes as the request body.
 */
package com.peldevex.phlebo.network.request.payment.wallet.apply

import com.google.gson.annotations.SerializedName

data class WalletApplyRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
