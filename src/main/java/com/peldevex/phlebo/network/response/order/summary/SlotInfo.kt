/*
 * Holds the VIP slot ids from an order summary, or null if absent.
 */
package com.peldevex.phlebo.network.response.order.summary

import com.google.gson.annotations.SerializedName

data class SlotInfo(
    @SerializedName("vip_slot_ids")
    val vipSlotIds: List<Any>? = null
)
