/*
 * Lets Room keep a TestInfoItem list in one text column, written as Gson JSON and parsed back when
 * rows are read.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class TestInfoConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<TestInfoItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<TestInfoItem> {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<TestInfoItem?>?>() {}.type
        // Text that is not valid JSON is not caught here, so Gson's parse exception propagates to
        // the Room read.
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
