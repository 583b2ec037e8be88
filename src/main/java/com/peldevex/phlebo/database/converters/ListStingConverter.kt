/*
 * Stores a string list in one Room column as a Gson JSON array, parsed back on reads.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class ListStingConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<String?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<String>? {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<String?>?>() {}.type

        // With no fallback here, stored text "null" comes back as null, while a NULL column gives
        // an empty list.
        return gson.fromJson(data, itemType)
    }
}
