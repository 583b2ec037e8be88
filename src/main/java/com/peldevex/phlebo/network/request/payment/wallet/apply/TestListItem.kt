/*
 * Describes one test in a wallet apply request, with its price kept as a string.
 */
package com.peldevex.phlebo.network.request.payment.wallet.apply

import com.google.gson.annotations.SerializedName

data class TestListItem(
    @SerializedName("code") var code: String? = null,
    @SerializedName("final_price") var finalPrice: String? = null,
    @SerializedName("is_discount") var isDiscount: Boolean? = null,
    @SerializedName("is_supplementary_test") var isSuppTest: Int? = null
)
