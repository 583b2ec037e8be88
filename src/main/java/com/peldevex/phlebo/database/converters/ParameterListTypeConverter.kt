/*
 * Room converter pair that keeps a ParametersItem list in a single column as Gson JSON, rebuilding
 * it on reads.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.ParametersItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class ParameterListTypeConverter {
    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<ParametersItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<ParametersItem> {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<ParametersItem?>?>() {}.type
        // Stored "[]" parses to an empty list; stored "null" parses to null, which the elvis also
        // turns into an empty list.
        return gson.fromJson(data, itemType) ?: emptyList()
    }

}
