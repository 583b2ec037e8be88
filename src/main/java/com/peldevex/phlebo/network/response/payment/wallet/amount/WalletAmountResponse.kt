package com.peldevex.phlebo.network.response.payment.wallet.amount

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.payment.wallet.WalletData

/**
 * The answer to wallet/amount.
 */
data class WalletAmountResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: WalletData? = null
)
