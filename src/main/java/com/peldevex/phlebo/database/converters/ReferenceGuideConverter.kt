/*
 * Lets Room save a RefGuideNewItem list as one Gson JSON string and restore it as a list when
 * reading.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.RefGuideNewItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class ReferenceGuideConverter {
    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<RefGuideNewItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<RefGuideNewItem> {
        if (data == null) {
            return emptyList()
        }

        // The TypeToken carries the generic element type to Gson, which List erasure would
        // otherwise hide.
        val itemType = object : TypeToken<List<RefGuideNewItem?>?>() {}.type
        return gson.fromJson(data, itemType) ?: emptyList()
    }

}
