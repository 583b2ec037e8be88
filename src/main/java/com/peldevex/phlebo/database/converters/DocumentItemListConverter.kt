/*
 * Room converter pair that stores a DocumentsItem list as a Gson JSON string and rebuilds the list
 * when a row is read.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.DocumentsItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class DocumentItemListConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<DocumentsItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<DocumentsItem> {
        if (data == null) {
            return emptyList()
        }

        // The TypeToken keeps the element type that List erasure would lose, so Gson builds
        // DocumentsItem objects.
        val itemType = object : TypeToken<List<DocumentsItem?>?>() {}.type
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
