/*
 * Holds one blocked slot from a request as Gson reads it, plus three mutable fields with no
 * SerializedName that callers fill in. The helper methods turn these fields into display text and
 * a status color, switching on the codes kept as constants in BlockedTimeSlotsItemKt.
 */
package com.peldevex.phlebo.network.response.emergency.requestlist

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.R

data class BlockedTimeSlotsItem(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("slot_name") val slotName: String? = null,
    @SerializedName("to_time") val toTime: String? = null,
    @SerializedName("from_time") val fromTime: String? = null,
    var reasonStr: String = "",
    var blockDate: String = "",
    var slotStatus: Int = 0
){
    fun getSlotDuration():String{
        return "$fromTime - $toTime"
    }

    fun getSlotStatusText() : String{
        return when (slotStatus){
            1 -> "PENDING"
            2 -> "APPROVED"
            0 -> "REJECTED"
            else -> "UNKNOWN"
        }
    }

    /**
     * Returns a resolved color value, not a resource id; code 0 and any unknown code both get
     * cherry red.
     */
    fun getStatusColorRes(context: Context): Int {
        return when (slotStatus){
            1 -> ContextCompat.getColor(context, R.color.colorMaize)
            2 -> ContextCompat.getColor(context, R.color.colorAlgaeGreen)
            else -> ContextCompat.getColor(context, R.color.colorCherryRed)
        }
    }

}
