/*
 * Lets Room keep a CustomersItem list in one text column, written as JSON by Gson and parsed back
 * when rows are read.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.corporate.CustomersItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class CustomersConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<CustomersItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<CustomersItem> {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<CustomersItem?>?>() {}.type

        // A null list is saved as the text "null", which Gson parses to null, so an empty list is
        // returned instead.
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
