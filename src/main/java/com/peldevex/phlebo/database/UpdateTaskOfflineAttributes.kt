/*
 * Carries the values for a task update: the phlebo, patient and order ids, slot, discount, test
 * lines and payment amounts. Every field is nullable and defaults to null, so callers can build a
 * partly filled instance.
 */
package com.peldevex.phlebo.database

import com.peldevex.phlebo.network.request.order.updateorder.DiscountInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem

data class UpdateTaskOfflineAttributes(
    var phleboId: String? = null,
    var patientId: String? = null,
    var orderId: String? = null,
    var actualAmount: Float? = null,
    var offline: Boolean? = null,
    var slotInfo: OfflineSlot? = null,
    var discountInfo: DiscountInfo? = null,
    var amountAfterDiscount: Float? = null,
    var homeCollectionCharges: Int? = null,
    var totalPayAmount: Float? = null,
    var testInfo: List<TestInfoItem>? = null,
    var isVipSlot: Boolean? = null,
    var paidAmount: Float? = null
)
