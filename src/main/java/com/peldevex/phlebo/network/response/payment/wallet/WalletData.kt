package com.peldevex.phlebo.network.response.payment.wallet

import com.google.gson.annotations.SerializedName

/**
 * The patient's wallet as applied to an order.
 */
data class WalletData(
    @SerializedName("points_cash_value") var pointsCashValue: Float? = null,
    @SerializedName("total_cashback") var totalCashback: Float? = null,
    @SerializedName("redeem_from_wallet") var redeemFromWallet: Float? = null,
    @SerializedName("wallet_applied_unique_id") var walletAppliedUniqueId: String? = null
)
