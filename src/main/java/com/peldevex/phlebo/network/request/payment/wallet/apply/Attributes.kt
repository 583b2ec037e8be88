/*
 * Gson-mapped attributes of a wallet apply request, with amounts and IDs sent as strings plus a
 * list of TestListItem entries.
 */
package com.peldevex.phlebo.network.request.payment.wallet.apply

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("order_amount") var orderAmount: String? = null,
    @SerializedName("patient_id") var patientId: String? = null,
    @SerializedName("loyal_reward_name") var loyalRewardName: String? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("test_list") var testList: List<TestListItem?>? = null,
    @SerializedName("redeem_type_adopt") var redeemTypeAdopt: String? = null
)
