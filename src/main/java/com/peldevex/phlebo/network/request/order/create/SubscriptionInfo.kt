/*
 * Groups the card fields sent with an order; each is a nullable string under its JSON key,
 * defaulting to null.
 */
package com.peldevex.phlebo.network.request.order.create

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(
    @SerializedName("dcp_card")
    val dcpCard: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("wellness_card")
    val wellnessCard: String? = null
)
