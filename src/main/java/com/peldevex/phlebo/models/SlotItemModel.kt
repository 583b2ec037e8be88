/*
 * Describes one bookable time slot and derives its availability, status colour and info text from
 * availableCount.
 */
package com.peldevex.phlebo.models

import android.content.Context
import androidx.core.content.ContextCompat
import com.peldevex.phlebo.R

data class SlotItemModel(
    var slotFromTime: String? = null,
    var slotToTime: String? = null,
    var slotTime: String? = null,
    var slotType: String? = null,
    var slotPrice: String? = null,
    var availableCount: Int = 0,
    var isChecked: Boolean = false,
    var slotName: String? = ""
) {
    /**
     * Resolves red from resources when availableCount is exactly zero, and green for any other
     * count.
     */
    fun getColorSlotAvailable(context: Context): Int {
        return ContextCompat.getColor(
            context,
            if (availableCount == 0) R.color.colorCherryRed else R.color.colorAlgaeGreen
        )
    }

    fun isAvailable() = availableCount > 0

    /**
     * Available slots show their type and rupee-prefixed price; a null type or price prints as the
     * text null.
     */
    fun getSlotInfo(context: Context): String {
        return if(isAvailable())
            "$slotType; Price: ${context.getString(R.string.rupee_sym)} $slotPrice"
        else
            "Not Available"
    }
}
