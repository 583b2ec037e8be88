/*
 * Writes a ParameterAnalyte list to JSON text with Gson for storage in a Room column and parses
 * that text back into the list.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class ParameterAnalyteConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<ParameterAnalyte?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<ParameterAnalyte> {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<ParameterAnalyte?>?>() {}.type
        // Whenever Gson returns null, as for stored "null", the caller still gets a non-null empty
        // list.
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
