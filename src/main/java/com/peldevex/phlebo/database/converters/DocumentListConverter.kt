/*
 * Stores a Document list in one Room column as Gson JSON and turns that text back into the list on
 * reads.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.task.Document
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class DocumentListConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<Document?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<Document> {
        // A NULL column value yields an empty list, the same result the elvis below gives for
        // stored JSON null.
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<Document?>?>() {}.type
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
