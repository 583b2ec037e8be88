/*
 * Lets Room persist an OrderDetail list as a Gson JSON string and read it back as a list.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class OrderDetailsConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<OrderDetail?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<OrderDetail> {
        if (data == null) {
            return emptyList()
        }

        // The anonymous TypeToken subclass captures List<OrderDetail?>, so Gson knows to build
        // OrderDetail objects despite erasure.
        val itemType = object : TypeToken<List<OrderDetail?>?>() {}.type
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
